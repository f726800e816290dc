/*
 * Binds WealthCheckPendingFragment's refresh layout and list fields to views inside the given
 * source view, and clears them in unbind. Each lookup throws when the id is missing or the view
 * has the wrong type, and unbind throws if called twice.
 */
package com.quarevio.txb.controller.wealth.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

public class WealthCheckPendingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private WealthCheckPendingFragment target;

  @UiThread
  public WealthCheckPendingFragment_ViewBinding(WealthCheckPendingFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
    // The fragment's initView later replaces this reference with the list returned by the refresh
    // layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthCheckPendingFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to both bound views.
    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
