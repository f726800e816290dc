/*
 * Connects a complaint-handling screen to its layout: the constructor looks up each required view
 * under a root view, stores it in a field of MineHandleComplaintActivity, and attaches click
 * listeners that call the activity's submit and back methods. unbind undoes this by clearing those
 * fields and detaching the listeners. The binding holds the activity only until unbind runs, and
 * unbind may run only once.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class MineHandleComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MineHandleComplaintActivity target;

  /**
   * Kept only so unbind can remove the submit listener from this same view.
   */
  private View view2131297256;

  /**
   * Kept only so unbind can remove the back listener from this same view.
   */
  private View view2131297060;

  /**
   * With no root given, lookups search the whole window's decor view, so the activity must already
   * have set its content view.
   */
  public MineHandleComplaintActivity_ViewBinding(MineHandleComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws at once, not
   * later when the field is used.
   */
  public MineHandleComplaintActivity_ViewBinding(final MineHandleComplaintActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edt_data, "field 'mEditText'", EditText.class);
    target.mHandleRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_handle, "field 'mHandleRecyclerView'", RecyclerView.class);
    target.mComplaintContentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mComplaintContentView'", TextView.class);
    target.mComplaintBackContenView = Utils.findRequiredViewAsType(source, R.id.tv_back_content, "field 'mComplaintBackContenView'", TextView.class);
    target.mComplaintRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_complaint, "field 'mComplaintRecyclerView'", RecyclerView.class);
    // The submit view is looked up once and used both as the mSubmitView field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitView' and method 'onSubmitViewClick'");
    target.mSubmitView = Utils.castView(view, R.id.tv_submit, "field 'mSubmitView'", TextView.class);
    view2131297256 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls
    // onSubmitViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitViewClick();
      }
    });
    // The back button only gets a listener and is not stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineHandleComplaintActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;
    target.mEditText = null;
    target.mHandleRecyclerView = null;
    target.mComplaintContentView = null;
    target.mComplaintBackContenView = null;
    target.mComplaintRecyclerView = null;
    target.mSubmitView = null;

    // Removing the listeners breaks the reference from the views back to the activity through the
    // anonymous listener classes.
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
  }
}
