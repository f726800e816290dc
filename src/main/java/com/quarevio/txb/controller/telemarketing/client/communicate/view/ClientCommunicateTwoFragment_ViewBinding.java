/*
 * Binds a ClientCommunicateTwoFragment to its layout with Butter Knife: the constructor finds the
 * refresh layout and the load-more list inside the given root view and stores them on the
 * fragment's fields, and unbind later clears those fields. The binding keeps its own reference to
 * the fragment only until unbind runs.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

public class ClientCommunicateTwoFragment_ViewBinding implements Unbinder {
  private ClientCommunicateTwoFragment target;

  @UiThread
  public ClientCommunicateTwoFragment_ViewBinding(ClientCommunicateTwoFragment target,
      View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientCommunicateTwoFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
