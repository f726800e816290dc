/*
 * Connects HomeDepositAlreadyRefundActivity to its layout. The constructor looks up each required
 * view by id, casts it and stores it in the activity's fields, and routes clicks on the title
 * bar's back button to onBackViewClick through a debouncing listener. unbind reverses this by
 * clearing the fields and the listener, and it may run only once per binding.
 */
package com.quarevio.txb.controller.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class HomeDepositAlreadyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the binding as already released.
   */
  private HomeDepositAlreadyRefundActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View viewTitleBarBack;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public HomeDepositAlreadyRefundActivity_ViewBinding(HomeDepositAlreadyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeDepositAlreadyRefundActivity_ViewBinding(final HomeDepositAlreadyRefundActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws at once, naming the field, if the id is absent or the view has the wrong
    // type.
    target.mStaffNameView = Utils.findRequiredViewAsType(source, R.id.tv_staffName, "field 'mStaffNameView'", TextView.class);
    target.mRefundableAmountView = Utils.findRequiredViewAsType(source, R.id.tv_refundable_amount, "field 'mRefundableAmountView'", TextView.class);
    target.mPhoneNumView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneNumView'", TextView.class);
    target.mRefundMoneyVeiw = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mRefundMoneyVeiw'", TextView.class);
    target.mRefundTimeView = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mRefundTimeView'", TextView.class);
    target.mCauseView = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'mCauseView'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    viewTitleBarBack = view;
    // The debouncing listener ignores taps that arrive in quick succession, so one burst of taps
    // does not call onBackViewClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeDepositAlreadyRefundActivity target = this.target;
    // A second unbind throws instead of silently clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStaffNameView = null;
    target.mRefundableAmountView = null;
    target.mPhoneNumView = null;
    target.mRefundMoneyVeiw = null;
    target.mRefundTimeView = null;
    target.mCauseView = null;
    target.mTopView = null;
    target.mView = null;
    target.mRecyclerView = null;

    // Removing the listener drops its reference to the activity along with the field.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
  }
}
