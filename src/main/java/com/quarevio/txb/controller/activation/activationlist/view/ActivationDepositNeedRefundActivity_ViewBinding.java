/*
 * Generated view binding for the deposit refund form activity. It resolves the activity's views by
 * id into its fields and attaches debounced click handlers for the money time, return, money type,
 * back and submit views. The five clickable views are kept in this object so unbind can detach
 * their listeners after nulling the activity's fields.
 */
package com.quarevio.txb.controller.activation.activationlist.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ActivationDepositNeedRefundActivity_ViewBinding implements Unbinder {
  private ActivationDepositNeedRefundActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners. The activity keeps no
   * reference to the back and submit views.
   */
  private View viewMoneyType;

  private View viewMoneyTime;

  private View viewIsReturn;

  private View viewBack;

  private View viewSubmit;

  public ActivationDepositNeedRefundActivity_ViewBinding(
      ActivationDepositNeedRefundActivity target) {
    // For an activity, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ActivationDepositNeedRefundActivity_ViewBinding(
      final ActivationDepositNeedRefundActivity target, View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edt_data, "field 'mEditText'", EditText.class);
    // The declared class given here is the one castView checks against, so the layout's view must
    // be of that type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", EditText.class);
    target.mMerNameView = Utils.findRequiredViewAsType(source, R.id.tv_staffName, "field 'mMerNameView'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneView'", TextView.class);
    target.mRefundableAmountView = Utils.findRequiredViewAsType(source, R.id.tv_refundable_amount, "field 'mRefundableAmountView'", TextView.class);
    target.mDigMoneyRemarkView = Utils.findRequiredViewAsType(source, R.id.tv_dig_money_remark, "field 'mDigMoneyRemarkView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The description string names both the field and the handler, and appears in the exception
    // thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_money_time, "field 'mMoneyTimeView' and method 'onChooseMoneyTimeViewClick'");
    target.mMoneyTimeView = Utils.castView(view, R.id.tv_money_time, "field 'mMoneyTimeView'", TextView.class);
    viewMoneyTime = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a handler
    // is not invoked twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseMoneyTimeViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_return, "field 'mIsReturnView' and method 'onIsReturnViewClick'");
    target.mIsReturnView = Utils.castView(view, R.id.tv_is_return, "field 'mIsReturnView'", TextView.class);
    viewIsReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIsReturnViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_type, "field 'mMoneyTypeView' and method 'onMoneyTypeViewClick'");
    target.mMoneyTypeView = Utils.castView(view, R.id.tv_money_type, "field 'mMoneyTypeView'", TextView.class);
    viewMoneyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyTypeViewClick();
      }
    });
    // Back and submit only get click handlers. No field in the activity receives these views.
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitViewClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivationDepositNeedRefundActivity target = this.target;
    // A second call throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;
    target.mEditText = null;
    target.mTitleView = null;
    target.mMerNameView = null;
    target.mPhoneView = null;
    target.mRefundableAmountView = null;
    target.mDigMoneyRemarkView = null;
    target.mRecyclerView = null;
    target.mMoneyTimeView = null;
    target.mIsReturnView = null;
    target.mMoneyTypeView = null;

    // Listeners are removed so the held views stop calling into the released activity, and the
    // references are then dropped.
    viewMoneyTime.setOnClickListener(null);
    viewMoneyTime = null;
    viewIsReturn.setOnClickListener(null);
    viewIsReturn = null;
    viewMoneyType.setOnClickListener(null);
    viewMoneyType = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
