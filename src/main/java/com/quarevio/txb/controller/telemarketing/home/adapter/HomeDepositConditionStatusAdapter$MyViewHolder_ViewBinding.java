/*
 * Assigns the single filter-label text view of a status-filter row and clears it on unbind, which
 * throws if called a second time.
 */
package com.quarevio.txb.controller.telemarketing.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class HomeDepositConditionStatusAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HomeDepositConditionStatusAdapter.MyViewHolder target;

    public HomeDepositConditionStatusAdapter$MyViewHolder_ViewBinding(HomeDepositConditionStatusAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Required lookup: a row without this id, or with something other than a TextView under
        // it, throws here.
        target.itemFltrateBrand = Utils.findRequiredViewAsType(source, R.id.itemFltrateBrand, "field 'itemFltrateBrand'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeDepositConditionStatusAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemFltrateBrand = null;
    }
}
