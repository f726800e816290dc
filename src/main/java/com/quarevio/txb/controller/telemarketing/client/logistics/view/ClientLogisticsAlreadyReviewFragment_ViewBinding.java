/*
 * ButterKnife binding for ClientLogisticsAlreadyReviewFragment. The constructor finds the refresh
 * layout and the list by id in the inflated view and assigns them to the fragment's fields. unbind
 * nulls those fields, and calling it a second time throws IllegalStateException.
 */
package com.quarevio.txb.controller.telemarketing.client.logistics.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

public class ClientLogisticsAlreadyReviewFragment_ViewBinding implements Unbinder {
  private ClientLogisticsAlreadyReviewFragment target;

  public ClientLogisticsAlreadyReviewFragment_ViewBinding(ClientLogisticsAlreadyReviewFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The string
    // names the field in that error.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    ClientLogisticsAlreadyReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
