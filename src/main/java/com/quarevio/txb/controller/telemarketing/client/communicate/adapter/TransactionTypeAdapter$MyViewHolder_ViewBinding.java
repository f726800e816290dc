/*
 * Attaches TransactionTypeAdapter.MyViewHolder to its row view. The constructor finds the
 * itemFltrateBrand TextView in source and assigns it to the holder, and unbind sets it back to
 * null.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class TransactionTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TransactionTypeAdapter.MyViewHolder target;

  @UiThread
  public TransactionTypeAdapter$MyViewHolder_ViewBinding(TransactionTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemFltrateBrand = Utils.findRequiredViewAsType(source, R.id.itemFltrateBrand, "field 'itemFltrateBrand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionTypeAdapter.MyViewHolder target = this.target;
    // Once unbind has run, target is null, so any later call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFltrateBrand = null;
  }
}
