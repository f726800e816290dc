/*
 * Looks up the label text view of a logistics-type row and clears it on unbind, which may be
 * called only once.
 */
package com.quarevio.txb.controller.telemarketing.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class HomeLogisiticsTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HomeLogisiticsTypeAdapter.MyViewHolder target;

    public HomeLogisiticsTypeAdapter$MyViewHolder_ViewBinding(HomeLogisiticsTypeAdapter.MyViewHolder target, View source) {
        this.target = target;

        // This lookup is optional, so a row lacking the id leaves itemFltrateBrand null instead of
        // throwing. The adapter's bind code sets text on it, so the layout needs the id.
        target.itemFltrateBrand = Utils.findOptionalViewAsType(source, R.id.itemFltrateBrand, "field 'itemFltrateBrand'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeLogisiticsTypeAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemFltrateBrand = null;
    }
}
