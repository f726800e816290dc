/*
 * Binds the views of one refund list row to an ActivationRefundAdapter.ItemHolder and releases
 * them again, following the ButterKnife Unbinder contract. The constructor looks up each view
 * under the row's source view and stores it in the holder's package-private fields. unbind nulls
 * those same fields, so the holder no longer refers to the row's views.
 */
package com.quarevio.txb.controller.activation.activationRefund.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ActivationRefundAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. Setting it to null in unbind marks this binding as already
     * cleared.
     */
    private ActivationRefundAdapter.ItemHolder target;

    public ActivationRefundAdapter$ItemHolder_ViewBinding(ActivationRefundAdapter.ItemHolder target, View source) {
        this.target = target;
        // Each lookup throws if the layout lacks the id or the view is not of the requested class,
        // so the row layout must contain all ten views. The quoted text names the field in that
        // error.
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
        target.mPhoneNumView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneNumView'", TextView.class);
        target.mAuditView = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'mAuditView'", TextView.class);
        target.mAuditorView = Utils.findRequiredViewAsType(source, R.id.tv_auditor, "field 'mAuditorView'", TextView.class);
        target.mMoneyTypeView = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'mMoneyTypeView'", TextView.class);
        target.mRefundAmountView = Utils.findRequiredViewAsType(source, R.id.tv_resund_amount, "field 'mRefundAmountView'", TextView.class);
        target.mConftimeView = Utils.findRequiredViewAsType(source, R.id.tv_conftime, "field 'mConftimeView'", TextView.class);
        target.mDetailView = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'mDetailView'", LinearLayout.class);
        target.mTypeNameView = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTypeNameView'", TextView.class);
        target.mAuditImageView = Utils.findRequiredViewAsType(source, R.id.iv_audit, "field 'mAuditImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActivationRefundAdapter.ItemHolder target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mNameView = null;
        target.mPhoneNumView = null;
        target.mAuditView = null;
        target.mAuditorView = null;
        target.mMoneyTypeView = null;
        target.mRefundAmountView = null;
        target.mConftimeView = null;
        target.mDetailView = null;
        target.mTypeNameView = null;
        target.mAuditImageView = null;
    }
}
