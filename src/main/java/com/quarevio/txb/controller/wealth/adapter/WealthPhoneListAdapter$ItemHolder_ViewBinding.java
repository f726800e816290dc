/*
 * Connects a WealthPhoneListAdapter.ItemHolder to the views of one inflated row. The constructor
 * looks up each required view in the source view by id and stores it in the matching holder field,
 * and unbind later sets those same fields back to null. The constructor must run before the
 * holder's views are used, and unbind may run only once per binding object.
 */
package com.quarevio.txb.controller.wealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class WealthPhoneListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private WealthPhoneListAdapter.ItemHolder target;

  @UiThread
  public WealthPhoneListAdapter$ItemHolder_ViewBinding(WealthPhoneListAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's Utils throws when the id is missing from source or
    // the view is not of the given class, and the quoted field name appears in that error message.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mPhoneNumView = Utils.findRequiredViewAsType(source, R.id.tv_Phone_num, "field 'mPhoneNumView'", TextView.class);
    target.mCallView = Utils.findRequiredViewAsType(source, R.id.item_call, "field 'mCallView'", ImageView.class);
    target.mCommunicateStatusView = Utils.findRequiredViewAsType(source, R.id.tv_communicateStatus, "field 'mCommunicateStatusView'", TextView.class);
    target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemarkView'", TextView.class);
    target.mCreateTimeView = Utils.findRequiredViewAsType(source, R.id.tv_created, "field 'mCreateTimeView'", TextView.class);
    target.mAuditView = Utils.findRequiredViewAsType(source, R.id.iv_audit, "field 'mAuditView'", ImageView.class);
    target.mAddCustomView = Utils.findRequiredViewAsType(source, R.id.ll_add_custom, "field 'mAddCustomView'", LinearLayout.class);
    target.mInviteClientView = Utils.findRequiredViewAsType(source, R.id.ll_invite_client, "field 'mInviteClientView'", LinearLayout.class);
    target.mAddClientView = Utils.findRequiredViewAsType(source, R.id.ll_add_client, "field 'mAddClientView'", LinearLayout.class);
    // This field is declared as a plain View, so it uses findRequiredView with no type check.
    target.mShowLineView = Utils.findRequiredView(source, R.id.show_view, "field 'mShowLineView'");
    target.mShowBtnView = Utils.findRequiredViewAsType(source, R.id.ll_show_btn, "field 'mShowBtnView'", LinearLayout.class);
    target.mDetailView = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'mDetailView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthPhoneListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the check above instead
    // of clearing twice.
    this.target = null;

    target.mNameView = null;
    target.mPhoneNumView = null;
    target.mCallView = null;
    target.mCommunicateStatusView = null;
    target.mRemarkView = null;
    target.mCreateTimeView = null;
    target.mAuditView = null;
    target.mAddCustomView = null;
    target.mInviteClientView = null;
    target.mAddClientView = null;
    target.mShowLineView = null;
    target.mShowBtnView = null;
    target.mDetailView = null;
  }
}
