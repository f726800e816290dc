/*
 * Connects a HotSecondViewHolder to its row view. The constructor looks up the itemFltrateBrand
 * TextView in source and assigns it to the holder, and unbind drops that view and the target
 * again.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class CommunicateRemarkListAdapter$HotSecondViewHolder_ViewBinding implements Unbinder {
  private CommunicateRemarkListAdapter.HotSecondViewHolder target;

  @UiThread
  public CommunicateRemarkListAdapter$HotSecondViewHolder_ViewBinding(
      CommunicateRemarkListAdapter.HotSecondViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView. The quoted field name is used in that error message.
    target.itemFltrateBrand = Utils.findRequiredViewAsType(source, R.id.itemFltrateBrand, "field 'itemFltrateBrand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateRemarkListAdapter.HotSecondViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFltrateBrand = null;
  }
}
