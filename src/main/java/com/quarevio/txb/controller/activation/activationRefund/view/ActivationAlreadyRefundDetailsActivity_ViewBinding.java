/*
 * Wires an ActivationAlreadyRefundDetailsActivity to its layout. The constructors look up each
 * required view by id under a root view and store it in the activity's fields. They also attach
 * click listeners that call the activity's back, reject and submit handlers. unbind reverses this
 * work by clearing the fields and detaching the listeners. It can succeed only once per binding,
 * because it clears target first.
 */
package com.quarevio.txb.controller.activation.activationRefund.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ActivationAlreadyRefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ActivationAlreadyRefundDetailsActivity target;

  /**
   * The three clickable views are kept here, not only on the activity, so that unbind can detach
   * their listeners later.
   */
  private View titleBarBackView;
  private View tvRejectView;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content hierarchy.
   */
  public ActivationAlreadyRefundDetailsActivity_ViewBinding(ActivationAlreadyRefundDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivationAlreadyRefundDetailsActivity_ViewBinding(final ActivationAlreadyRefundDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted text names
    // the field in the exception thrown when the view is absent or of another type, so a missing
    // id fails here rather than as a later null.
    target.mStaffNameView = Utils.findRequiredViewAsType(source, R.id.tv_staffName, "field 'mStaffNameView'", TextView.class);
    target.mRefundableAmountView = Utils.findRequiredViewAsType(source, R.id.tv_refundable_amount, "field 'mRefundableAmountView'", TextView.class);
    target.mPhoneNumView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneNumView'", TextView.class);
    target.mRefundMoneyVeiw = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mRefundMoneyVeiw'", TextView.class);
    target.mRefundTimeView = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mRefundTimeView'", TextView.class);
    target.mCauseView = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'mCauseView'", TextView.class);
    target.mShowBtnView = Utils.findRequiredViewAsType(source, R.id.ll_show_btn, "field 'mShowBtnView'", LinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'mTitleView'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mShowLineView = Utils.findRequiredView(source, R.id.view_line1, "field 'mShowLineView'");
    target.mShowReasonView = Utils.findRequiredViewAsType(source, R.id.rl_show_reason, "field 'mShowReasonView'", RelativeLayout.class);
    target.mDismissReasonView = Utils.findRequiredViewAsType(source, R.id.dismiss_reason, "field 'mDismissReasonView'", TextView.class);
    target.mMoneyTypeView = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'mMoneyTypeView'", TextView.class);
    target.mIsAuditView = Utils.findRequiredViewAsType(source, R.id.tv_is_audit, "field 'mIsAuditView'", TextView.class);
    target.mDigMoneyRemarkView = Utils.findRequiredViewAsType(source, R.id.tv_dig_money_remark, "field 'mDigMoneyRemarkView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The description names the handler method instead of a field, since this view is held only
    // for its click listener.
    titleBarBackView = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    // The debouncing listener ignores further clicks until the current one has been handled and
    // the main thread re-enables clicks, so a fast double tap calls onBackViewClick only once.
    titleBarBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    tvRejectView = Utils.findRequiredView(source, R.id.tv_reject, "method 'onRejectViewClick'");
    tvRejectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectViewClick();
      }
    });
    tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSureViewClick'");
    tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivationAlreadyRefundDetailsActivity target = this.target;
    // A second unbind call throws here, since the first one set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; any code in the activity that
    // reads them after unbind sees null.
    target.mStaffNameView = null;
    target.mRefundableAmountView = null;
    target.mPhoneNumView = null;
    target.mRefundMoneyVeiw = null;
    target.mRefundTimeView = null;
    target.mCauseView = null;
    target.mShowBtnView = null;
    target.mTitleView = null;
    target.mTopView = null;
    target.mView = null;
    target.mShowLineView = null;
    target.mShowReasonView = null;
    target.mDismissReasonView = null;
    target.mMoneyTypeView = null;
    target.mIsAuditView = null;
    target.mDigMoneyRemarkView = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are cleared, so the views no longer hold the
    // anonymous listeners that capture target.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
