/*
 * Connects ActivationListDetailActivity's annotated fields to views in its layout and routes three
 * clicks to its handlers. The constructor looks up each view by id, failing if one is absent or of
 * the wrong type, and assigns it to the activity's field. For the two links and the back button,
 * it installs a debouncing click listener and keeps the view in a field of its own. unbind
 * reverses this: it nulls the activity's fields, removes the three listeners and drops its own
 * references, and it may run only once.
 */
package com.quarevio.txb.controller.activation.activationlist.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ActivationListDetailActivity_ViewBinding implements Unbinder {
  private ActivationListDetailActivity target;

  private View view2131297225;

  private View view2131297226;

  private View view2131297060;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public ActivationListDetailActivity_ViewBinding(ActivationListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivationListDetailActivity_ViewBinding(final ActivationListDetailActivity target,
      View source) {
    // Kept so unbind can reach the activity; a null value here later marks the bindings as
    // cleared.
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.tvIsBind = Utils.findRequiredViewAsType(source, R.id.tv_is_bind, "field 'tvIsBind'", TextView.class);
    target.tvActivatedState = Utils.findRequiredViewAsType(source, R.id.tv_activated_state, "field 'tvActivatedState'", TextView.class);
    target.tvSucTime = Utils.findRequiredViewAsType(source, R.id.tv_suc_time, "field 'tvSucTime'", TextView.class);
    target.tvWaybillCode = Utils.findRequiredViewAsType(source, R.id.tv_waybill_code, "field 'tvWaybillCode'", TextView.class);
    target.tvMerName = Utils.findRequiredViewAsType(source, R.id.tv_mer_name, "field 'tvMerName'", TextView.class);
    target.tvMerPhone = Utils.findRequiredViewAsType(source, R.id.tv_mer_phone, "field 'tvMerPhone'", TextView.class);
    target.edtAddressDetails = Utils.findRequiredViewAsType(source, R.id.edt_address_details, "field 'edtAddressDetails'", TextView.class);
    target.tvDepositName = Utils.findRequiredViewAsType(source, R.id.tv_deposit_name, "field 'tvDepositName'", TextView.class);
    target.tvMachineSnCode = Utils.findRequiredViewAsType(source, R.id.tv_machine_sn_code, "field 'tvMachineSnCode'", TextView.class);
    target.tvRandRemark = Utils.findRequiredViewAsType(source, R.id.tv_rand_remark, "field 'tvRandRemark'", TextView.class);
    target.tvActivatedRemark = Utils.findRequiredViewAsType(source, R.id.tv_activated_remark, "field 'tvActivatedRemark'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvStandardRewardSt = Utils.findRequiredViewAsType(source, R.id.tv_standard_reward_st, "field 'tvStandardRewardSt'", TextView.class);
    target.tvCreatedDateTime = Utils.findRequiredViewAsType(source, R.id.tv_created_date_time, "field 'tvCreatedDateTime'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both, so an error for a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'mShowRecordView' and method 'onSubmitViewClick'");
    target.mShowRecordView = Utils.castView(view, R.id.tv_record, "field 'mShowRecordView'", TextView.class);
    view2131297225 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_list, "field 'mRecordListView' and method 'onCheckViewClick'");
    target.mRecordListView = Utils.castView(view, R.id.tv_record_list, "field 'mRecordListView'", TextView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckViewClick();
      }
    });
    // The back button has no field in the activity; this view is kept here only so unbind can
    // remove its listener.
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
    ActivationListDetailActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;
    target.tvIsBind = null;
    target.tvActivatedState = null;
    target.tvSucTime = null;
    target.tvWaybillCode = null;
    target.tvMerName = null;
    target.tvMerPhone = null;
    target.edtAddressDetails = null;
    target.tvDepositName = null;
    target.tvMachineSnCode = null;
    target.tvRandRemark = null;
    target.tvActivatedRemark = null;
    target.tvRate = null;
    target.tvStandardRewardSt = null;
    target.tvCreatedDateTime = null;
    target.tvLogisticsTime = null;
    target.mShowRecordView = null;
    target.mRecordListView = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from keeping it
    // reachable through these views.
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
  }
}
