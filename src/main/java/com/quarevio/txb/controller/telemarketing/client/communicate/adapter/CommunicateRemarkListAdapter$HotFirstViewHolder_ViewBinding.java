/*
 * Connects a HotFirstViewHolder to its row view. The constructor finds the title TextView inside
 * source and stores it in the holder. unbind later clears both that holder field and this object's
 * target reference.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class CommunicateRemarkListAdapter$HotFirstViewHolder_ViewBinding implements Unbinder {
  private CommunicateRemarkListAdapter.HotFirstViewHolder target;

  @UiThread
  public CommunicateRemarkListAdapter$HotFirstViewHolder_ViewBinding(
      CommunicateRemarkListAdapter.HotFirstViewHolder target, View source) {
    this.target = target;

    target.mStateTitleView = Utils.findRequiredViewAsType(source, R.id.tv_state_title, "field 'mStateTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateRemarkListAdapter.HotFirstViewHolder target = this.target;
    // Because target is set to null just below, a second call to unbind fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateTitleView = null;
  }
}
