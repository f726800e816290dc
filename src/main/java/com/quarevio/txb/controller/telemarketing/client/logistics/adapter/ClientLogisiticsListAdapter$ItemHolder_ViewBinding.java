/*
 * Connects a logistics list row's views to the holder's fields, and releases them again. The
 * constructor finds each required child of the inflated row by resource id, checks it is the
 * expected widget type, and stores it directly in the holder's package-visible fields. unbind sets
 * those same fields back to null. Construction must happen before unbind, and unbind can succeed
 * only once per binding instance.
 */
package com.quarevio.txb.controller.telemarketing.client.logistics.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ClientLogisiticsListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, which is how a later
   * unbind call detects that the bindings were already cleared.
   */
  private ClientLogisiticsListAdapter.ItemHolder target;

  /**
   * Utils.findRequiredViewAsType fails if an id is missing from source or refers to a different
   * widget type. The quoted field description goes into that failure's message.
   */
  public ClientLogisiticsListAdapter$ItemHolder_ViewBinding(ClientLogisiticsListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mPhoneNumView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneNumView'", TextView.class);
    target.mAuditView = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'mAuditView'", TextView.class);
    target.mBrandMessView = Utils.findRequiredViewAsType(source, R.id.tv_brandmess, "field 'mBrandMessView'", TextView.class);
    target.mActivityMessView = Utils.findRequiredViewAsType(source, R.id.tv_activitymess, "field 'mActivityMessView'", TextView.class);
    target.mDepositMoneyView = Utils.findRequiredViewAsType(source, R.id.tv_deposit_money, "field 'mDepositMoneyView'", TextView.class);
    target.mSubmitTimeView = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mSubmitTimeView'", TextView.class);
    target.mWayBillView = Utils.findRequiredViewAsType(source, R.id.tv_waybill_code, "field 'mWayBillView'", TextView.class);
    target.mDetailView = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'mDetailView'", LinearLayout.class);
    target.mShowDetailsView = Utils.findRequiredViewAsType(source, R.id.ll_show_details, "field 'mShowDetailsView'", LinearLayout.class);
    target.mShowLogisiticsTimeView = Utils.findRequiredViewAsType(source, R.id.rl_show_logisitics_time, "field 'mShowLogisiticsTimeView'", RelativeLayout.class);
    target.mTypeNameView = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTypeNameView'", TextView.class);
    target.mLogisiticsTimeView = Utils.findRequiredViewAsType(source, R.id.tv_logisitics_time, "field 'mLogisiticsTimeView'", TextView.class);
    target.mShowDeliveryView = Utils.findRequiredViewAsType(source, R.id.rl_show_delivery, "field 'mShowDeliveryView'", RelativeLayout.class);
    target.mDeliveryView = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'mDeliveryView'", TextView.class);
    target.mShowBindView = Utils.findRequiredViewAsType(source, R.id.rl_show_bind, "field 'mShowBindView'", RelativeLayout.class);
    target.mBindView = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'mBindView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the member, so the holder's fields can still
    // be reached and nulled afterwards.
    ClientLogisiticsListAdapter.ItemHolder target = this.target;
    // A second call finds the target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's child views, so they no
    // longer stay reachable through the holder after the row is discarded.
    target.mNameView = null;
    target.mPhoneNumView = null;
    target.mAuditView = null;
    target.mBrandMessView = null;
    target.mActivityMessView = null;
    target.mDepositMoneyView = null;
    target.mSubmitTimeView = null;
    target.mWayBillView = null;
    target.mDetailView = null;
    target.mShowDetailsView = null;
    target.mShowLogisiticsTimeView = null;
    target.mTypeNameView = null;
    target.mLogisiticsTimeView = null;
    target.mShowDeliveryView = null;
    target.mDeliveryView = null;
    target.mShowBindView = null;
    target.mBindView = null;
  }
}
