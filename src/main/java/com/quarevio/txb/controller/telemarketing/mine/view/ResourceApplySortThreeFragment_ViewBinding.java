/*
 * Connects the fragment's three view fields to views in the inflated layout by id, and clears them
 * again on unbind.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

public class ResourceApplySortThreeFragment_ViewBinding implements Unbinder {
  private ResourceApplySortThreeFragment target;

  public ResourceApplySortThreeFragment_ViewBinding(ResourceApplySortThreeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails immediately, naming the field, if the id is missing or the view
    // has a different type.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mPageEmptyLayout = Utils.findRequiredView(source, R.id.fl_show_empty, "field 'mPageEmptyLayout'");
  }

  @Override
  public void unbind() {
    ResourceApplySortThreeFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.mPageEmptyLayout = null;
  }
}
