/*
 * Looks up each view of one activation-list row inside a given root view and stores it in the
 * matching field of an ActivationListAdapter.ItemHolder, then clears those fields again on unbind.
 * The constructor does every lookup at once, and each view is required to exist with the stated
 * widget class, so a row layout missing one of these ids, or holding a different widget type under
 * it, fails while the row is being bound rather than at first use. unbind may run only once per
 * binding; a second call throws.
 */
package com.quarevio.txb.controller.activation.activationlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ActivationListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ActivationListAdapter.ItemHolder target;

  /**
   * source is the inflated row root; every id below must resolve under it to the given class,
   * otherwise the ButterKnife helper throws and names the quoted field in its message.
   */
  public ActivationListAdapter$ItemHolder_ViewBinding(ActivationListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mPhoneNumView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneNumView'", TextView.class);
    target.mAuditView = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'mAuditView'", TextView.class);
    target.mBrandMessView = Utils.findRequiredViewAsType(source, R.id.tv_brandmess, "field 'mBrandMessView'", TextView.class);
    target.mActivityMessView = Utils.findRequiredViewAsType(source, R.id.tv_activitymess, "field 'mActivityMessView'", TextView.class);
    target.mDetailView = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'mDetailView'", LinearLayout.class);
    target.mTypeNameView = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTypeNameView'", TextView.class);
    target.mLogisiticsTimeView = Utils.findRequiredViewAsType(source, R.id.tv_logisitics_time, "field 'mLogisiticsTimeView'", TextView.class);
    target.mShowSubTimeView = Utils.findRequiredViewAsType(source, R.id.rl_show_sub_time, "field 'mShowSubTimeView'", RelativeLayout.class);
    target.mSucTimeView = Utils.findRequiredViewAsType(source, R.id.tv_suc_time, "field 'mSucTimeView'", TextView.class);
    target.mSubTitleView = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mSubTitleView'", TextView.class);
    target.mCallView = Utils.findRequiredViewAsType(source, R.id.item_call, "field 'mCallView'", ImageView.class);
    target.mPrincipalView = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'mPrincipalView'", TextView.class);
    target.mShowSignTimeView = Utils.findRequiredViewAsType(source, R.id.rl_show_sign_time, "field 'mShowSignTimeView'", RelativeLayout.class);
    target.mSignTimeView = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'mSignTimeView'", TextView.class);
    target.mShowRefundStatusView = Utils.findRequiredViewAsType(source, R.id.rl_show_refund_status, "field 'mShowRefundStatusView'", RelativeLayout.class);
    target.mRefundView = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'mRefundView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared, so the binding
    // counts as spent while the holder fields can still be reset through the local.
    ActivationListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the holder no longer keeps the row's views reachable through
    // these fields.
    target.mNameView = null;
    target.mPhoneNumView = null;
    target.mAuditView = null;
    target.mBrandMessView = null;
    target.mActivityMessView = null;
    target.mDetailView = null;
    target.mTypeNameView = null;
    target.mLogisiticsTimeView = null;
    target.mShowSubTimeView = null;
    target.mSucTimeView = null;
    target.mSubTitleView = null;
    target.mCallView = null;
    target.mPrincipalView = null;
    target.mShowSignTimeView = null;
    target.mSignTimeView = null;
    target.mShowRefundStatusView = null;
    target.mRefundView = null;
  }
}
