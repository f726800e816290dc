/*
 * Binds CommunicateRemarkNoStatusActivity to its layout by finding the remark editor, title bar
 * and top spacer into the activity's fields. It also attaches debounced click listeners that call
 * the submit and back handlers. The clicked views are kept in fields so unbind can detach their
 * listeners. unbind clears everything and can succeed only once.
 */
package com.quarevio.txb.controller.client.communicate.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class CommunicateRemarkNoStatusActivity_ViewBinding implements Unbinder {
  private CommunicateRemarkNoStatusActivity target;

  private View view2131297036;

  private View view2131297173;

  public CommunicateRemarkNoStatusActivity_ViewBinding(CommunicateRemarkNoStatusActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommunicateRemarkNoStatusActivity_ViewBinding(final CommunicateRemarkNoStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if a view is missing or has the wrong type; the quoted text
    // names the field or method in that error.
    target.mEdtRemarkView = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEdtRemarkView'", EditText.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmmitViewClick'");
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmmitViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommunicateRemarkNoStatusActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtRemarkView = null;
    target.mTopView = null;
    target.mView = null;

    // Clearing the listeners stops these views from keeping references to the activity through the
    // click callbacks.
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
  }
}
