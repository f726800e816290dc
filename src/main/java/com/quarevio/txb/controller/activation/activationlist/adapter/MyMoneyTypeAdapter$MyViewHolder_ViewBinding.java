/*
 * Fills the single text view of a MyMoneyTypeAdapter.MyViewHolder from a row view and clears it on
 * unbind. The lookup is optional, so a layout without itemFltrateBrand leaves the field null
 * instead of throwing; a second unbind throws.
 */
package com.quarevio.txb.controller.activation.activationlist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class MyMoneyTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyMoneyTypeAdapter.MyViewHolder target;

  public MyMoneyTypeAdapter$MyViewHolder_ViewBinding(MyMoneyTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemFltrateBrand = Utils.findOptionalViewAsType(source, R.id.itemFltrateBrand, "field 'itemFltrateBrand'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMoneyTypeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFltrateBrand = null;
  }
}
