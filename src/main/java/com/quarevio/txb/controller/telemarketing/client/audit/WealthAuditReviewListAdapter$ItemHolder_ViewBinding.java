/*
 * Fills the ten @BindView fields of WealthAuditReviewListAdapter.ItemHolder from a row view and
 * sets them to null on unbind. The constructor looks up each id inside source, casts it to
 * TextView or LinearLayout and stores it on target. findRequiredViewAsType fails with the quoted
 * field description if an id is absent or of another type, so the row layout must contain all ten
 * views. unbind drops the target reference first, so a second call throws IllegalStateException,
 * and afterwards the holder's view fields are null.
 */
package com.quarevio.txb.controller.telemarketing.client.audit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class WealthAuditReviewListAdapter$ItemHolder_ViewBinding implements Unbinder {
    private WealthAuditReviewListAdapter.ItemHolder target;

    public WealthAuditReviewListAdapter$ItemHolder_ViewBinding(WealthAuditReviewListAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each id is resolved on its own within the row view, so the order of these lookups does
        // not matter. The ids and field names here mirror ItemHolder's annotations and must change
        // together with them.
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
        target.mPhoneNumView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneNumView'", TextView.class);
        target.mStaffNameView = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'mStaffNameView'", TextView.class);
        target.mAuditView = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'mAuditView'", TextView.class);
        target.mActivityMessView = Utils.findRequiredViewAsType(source, R.id.tv_activitymess, "field 'mActivityMessView'", TextView.class);
        target.mDepositMoneyView = Utils.findRequiredViewAsType(source, R.id.tv_deposit_money, "field 'mDepositMoneyView'", TextView.class);
        target.mSubmitTimeView = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mSubmitTimeView'", TextView.class);
        target.mBrandMessView = Utils.findRequiredViewAsType(source, R.id.tv_brandmess, "field 'mBrandMessView'", TextView.class);
        // Both LinearLayouts are looked up in the same row; the adapter attaches its detail click
        // to mDetailView.
        target.mDetailView = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'mDetailView'", LinearLayout.class);
        target.mShowDetailsView = Utils.findRequiredViewAsType(source, R.id.ll_show_details, "field 'mShowDetailsView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WealthAuditReviewListAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameView = null;
        target.mPhoneNumView = null;
        target.mStaffNameView = null;
        target.mAuditView = null;
        target.mActivityMessView = null;
        target.mDepositMoneyView = null;
        target.mSubmitTimeView = null;
        target.mBrandMessView = null;
        target.mDetailView = null;
        target.mShowDetailsView = null;
    }
}
