/*
 * Fills an item holder's title text, details container and status text from one inflated row.
 * Unbind nulls the same three fields and is allowed just once.
 */
package com.quarevio.txb.controller.telemarketing.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class HomeDepositConditionRecordAdapter$ItemHolder_ViewBinding implements Unbinder {
    private HomeDepositConditionRecordAdapter.ItemHolder target;

    public HomeDepositConditionRecordAdapter$ItemHolder_ViewBinding(HomeDepositConditionRecordAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each of the three ids must exist in the row with the stated widget type, or the
        // constructor throws before the holder can be used.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTitleView'", TextView.class);
        target.mShowDetailsView = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'mShowDetailsView'", RelativeLayout.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusView'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeDepositConditionRecordAdapter.ItemHolder target = this.target;
        // this.target is cleared before the fields, so any later unbind call reaches this check
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mShowDetailsView = null;
        target.mStatusView = null;
    }
}
