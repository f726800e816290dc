/*
 * Looks up the refresh layout, recycler and total-count views by id in the fragment's inflated
 * view and writes them into the fragment's package-private fields; unbind sets them back to null.
 */
package com.quarevio.txb.controller.activation.activationRefund.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

public class ActivationCheckPendingFragment_ViewBinding implements Unbinder {
    private ActivationCheckPendingFragment target;

    public ActivationCheckPendingFragment_ViewBinding(ActivationCheckPendingFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout mismatch fails at bind time.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.mTotalNumView = Utils.findRequiredViewAsType(source, R.id.totalNum, "field 'mTotalNumView'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivationCheckPendingFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.mTotalNumView = null;
    }
}
