/*
 * Binds the seven view fields of a ResourceApplyRecordAdapter.ItemHolder to the views of one
 * inflated row, and clears them again. The constructor looks up each id under the given source
 * view and casts it to the field's type. unbind nulls the same fields, and it can succeed only
 * once per binding because it drops its own target reference first.
 */
package com.quarevio.txb.controller.telemarketing.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ResourceApplyRecordAdapter$ItemHolder_ViewBinding implements Unbinder {
    private ResourceApplyRecordAdapter.ItemHolder target;

    /**
     * Each lookup requires the id to exist in the row layout and to have the named class. A layout
     * change that removes or retypes one of these views therefore fails here, when the holder is
     * built, rather than later in onBindViewHolder.
     */
    public ResourceApplyRecordAdapter$ItemHolder_ViewBinding(ResourceApplyRecordAdapter.ItemHolder target, View source) {
        this.target = target;

        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeView'", TextView.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
        target.mResultView = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mResultView'", TextView.class);
        target.mIssueView = Utils.findRequiredViewAsType(source, R.id.tv_already_issue, "field 'mIssueView'", TextView.class);
        target.mAuditView = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'mAuditView'", TextView.class);
        target.mShowDetailsView = Utils.findRequiredViewAsType(source, R.id.ll_show_details, "field 'mShowDetailsView'", LinearLayout.class);
        target.mStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staffName, "field 'mStaffName'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so the field can be cleared before the holder's
        // views are nulled; a second call finds the field null and throws.
        ResourceApplyRecordAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimeView = null;
        target.mNameView = null;
        target.mResultView = null;
        target.mIssueView = null;
        target.mAuditView = null;
        target.mShowDetailsView = null;
        target.mStaffName = null;
    }
}
