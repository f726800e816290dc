/*
 * Attaches WealthFailedDetailsActivity's fields to its layout and wires two clicks: the
 * call-records row goes to onWealthCallRecordsViewClick and the back view to onBackViewClick. The
 * clickable views are kept in fields so that unbind can remove their listeners after clearing
 * every bound field and the target.
 */
package com.quarevio.txb.controller.wealth.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class WealthFailedDetailsActivity_ViewBinding implements Unbinder {
  private WealthFailedDetailsActivity target;

  private View view2131296692;

  private View view2131297060;

  @UiThread
  public WealthFailedDetailsActivity_ViewBinding(WealthFailedDetailsActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WealthFailedDetailsActivity_ViewBinding(final WealthFailedDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view has the wrong
    // type. All seven views must therefore exist in the layout.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mPhoneNumView = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumView'", TextView.class);
    target.mCallNumView = Utils.findRequiredViewAsType(source, R.id.tv_call_number, "field 'mCallNumView'", TextView.class);
    target.mCallRecordsNumView = Utils.findRequiredViewAsType(source, R.id.tv_wealth_call_records, "field 'mCallRecordsNumView'", TextView.class);
    target.mRemarkCauseView = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemarkCauseView'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.ll_wealth_call_records, "method 'onWealthCallRecordsViewClick'");
    view2131296692 = view;
    // Debouncing ignores quick repeat taps, so a double tap opens the call-records screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWealthCallRecordsViewClick();
      }
    });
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
  @CallSuper
  public void unbind() {
    WealthFailedDetailsActivity target = this.target;
    // Clearing target first makes any second unbind fail with IllegalStateException instead of
    // repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mPhoneNumView = null;
    target.mCallNumView = null;
    target.mCallRecordsNumView = null;
    target.mRemarkCauseView = null;
    target.mTopView = null;
    target.mView = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference to the
    // activity.
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
  }
}
