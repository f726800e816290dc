/*
 * Fills an ItemHolder's title and details fields from the row view by the ids tv_record and
 * rl_details. unbind sets both back to null. findRequiredViewAsType fails, naming the quoted
 * field, when an id is missing or its view has the wrong type.
 */
package com.quarevio.txb.controller.telemarketing.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class MineFeedBackRecordAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MineFeedBackRecordAdapter.ItemHolder target;

  public MineFeedBackRecordAdapter$ItemHolder_ViewBinding(MineFeedBackRecordAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTitleView'", TextView.class);
    target.mShowDetailsView = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'mShowDetailsView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineFeedBackRecordAdapter.ItemHolder target = this.target;
    // Nulling the stored target before clearing the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mShowDetailsView = null;
  }
}
