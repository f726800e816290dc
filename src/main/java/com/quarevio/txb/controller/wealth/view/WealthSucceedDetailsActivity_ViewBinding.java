/*
 * Binds the details screen's text views, title bar and top view to the activity's fields, and
 * wires two click handlers, one for the call-records row and one for the title bar's back button.
 * The constructor looks up every view once against a root view and stores the result straight into
 * the activity. unbind() reverses this: it nulls the same fields and detaches both listeners. It
 * must run at most once per binding instance.
 */
package com.quarevio.txb.controller.wealth.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class WealthSucceedDetailsActivity_ViewBinding implements Unbinder {
  private WealthSucceedDetailsActivity target;

  /**
   * Both clickable views are kept only so unbind() can remove their listeners later.
   */
  private View viewWealthCallRecords;

  private View viewTitleBarBack;

  /**
   * With no explicit root, lookups run against the window's decor view, so the activity's content
   * view must already be set.
   */
  public WealthSucceedDetailsActivity_ViewBinding(WealthSucceedDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WealthSucceedDetailsActivity_ViewBinding(final WealthSucceedDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // text names the field in that error.
    target.mTitleBarNameView = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'mTitleBarNameView'", TextView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mPhoneNumView = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumView'", TextView.class);
    target.mCallNumView = Utils.findRequiredViewAsType(source, R.id.tv_call_number, "field 'mCallNumView'", TextView.class);
    target.mCallRecordsNumView = Utils.findRequiredViewAsType(source, R.id.tv_wealth_call_records, "field 'mCallRecordsNumView'", TextView.class);
    target.mRemarkCauseView = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemarkCauseView'", TextView.class);
    target.mRevertTimeView = Utils.findRequiredViewAsType(source, R.id.tv_revert_time, "field 'mRevertTimeView'", TextView.class);
    target.mRevertView = Utils.findRequiredViewAsType(source, R.id.tv_revert, "field 'mRevertView'", TextView.class);
    target.mRevertMachineTypeView = Utils.findRequiredViewAsType(source, R.id.tv_revert_machine_type, "field 'mRevertMachineTypeView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressView'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    // mView needs no particular widget type, so it is bound as a plain View without a cast.
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.ll_wealth_call_records, "method 'onWealthCallRecordsViewClick'");
    viewWealthCallRecords = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a fast double tap opens call records once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWealthCallRecordsViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    viewTitleBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    WealthSucceedDetailsActivity target = this.target;
    // target is read and cleared before anything else, so a second unbind() fails fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarNameView = null;
    target.mNameView = null;
    target.mPhoneNumView = null;
    target.mCallNumView = null;
    target.mCallRecordsNumView = null;
    target.mRemarkCauseView = null;
    target.mRevertTimeView = null;
    target.mRevertView = null;
    target.mRevertMachineTypeView = null;
    target.mAddressView = null;
    target.mTopView = null;
    target.mView = null;

    // Clearing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the activity.
    viewWealthCallRecords.setOnClickListener(null);
    viewWealthCallRecords = null;
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
  }
}
