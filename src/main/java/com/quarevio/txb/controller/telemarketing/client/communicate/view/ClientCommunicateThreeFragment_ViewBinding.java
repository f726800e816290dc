/*
 * Puts the refresh layout and the load-more list from the given root into the target fragment's
 * fields, throwing during construction if either is absent or has another class. Unbind drops both
 * fields and the target.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

public class ClientCommunicateThreeFragment_ViewBinding implements Unbinder {
  private ClientCommunicateThreeFragment target;

  public ClientCommunicateThreeFragment_ViewBinding(ClientCommunicateThreeFragment target,
      View source) {
    this.target = target;

    // Both lookups search only below source, and each one must succeed for construction to finish.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    ClientCommunicateThreeFragment target = this.target;
    // Because target is nulled before the fields, calling unbind again throws instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
