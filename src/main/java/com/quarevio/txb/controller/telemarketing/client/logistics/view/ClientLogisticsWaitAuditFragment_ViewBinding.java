/*
 * Looks up the refresh layout and the load-more list inside a fragment's root view and stores them
 * in the fragment's fields. Calling unbind clears both fields again, and unbind may run only once
 * per instance.
 */
package com.quarevio.txb.controller.telemarketing.client.logistics.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

public class ClientLogisticsWaitAuditFragment_ViewBinding implements Unbinder {
    private ClientLogisticsWaitAuditFragment target;

    public ClientLogisticsWaitAuditFragment_ViewBinding(ClientLogisticsWaitAuditFragment target, View source) {
        this.target = target;

        // Both lookups use ButterKnife's required-view helper. A layout that lacks either id, or
        // holds a view of another type there, makes this constructor throw instead of leaving a
        // null field.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        ClientLogisticsWaitAuditFragment target = this.target;
        // A null target means unbind already ran once, so a second call throws here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.mRecyclerView = null;
    }
}
