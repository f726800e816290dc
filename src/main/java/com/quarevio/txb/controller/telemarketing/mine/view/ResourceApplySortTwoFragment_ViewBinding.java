/*
 * Attaches the fragment's refresh layout, list and empty-state view to the views with matching ids
 * in the inflated layout, failing if any is missing or of the wrong type, and nulls them again on
 * unbind.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

public class ResourceApplySortTwoFragment_ViewBinding implements Unbinder {
  private ResourceApplySortTwoFragment target;

  public ResourceApplySortTwoFragment_ViewBinding(ResourceApplySortTwoFragment target,
      View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mPageEmptyLayout = Utils.findRequiredView(source, R.id.fl_show_empty, "field 'mPageEmptyLayout'");
  }

  @Override
  public void unbind() {
    ResourceApplySortTwoFragment target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.mPageEmptyLayout = null;
  }
}
