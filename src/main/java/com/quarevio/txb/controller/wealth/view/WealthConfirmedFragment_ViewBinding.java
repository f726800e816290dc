/*
 * Binds WealthConfirmedFragment's refresh layout and list fields to views found by id under the
 * root that ButterKnife.bind receives in onCreateView. A missing or wrongly typed view throws at
 * bind time. unbind clears both fields and throws if it is called a second time.
 */
package com.quarevio.txb.controller.wealth.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

public class WealthConfirmedFragment_ViewBinding implements Unbinder {
    private WealthConfirmedFragment target;

    public WealthConfirmedFragment_ViewBinding(WealthConfirmedFragment target, View source) {
        this.target = target;

        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        WealthConfirmedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.mRecyclerView = null;
    }
}
