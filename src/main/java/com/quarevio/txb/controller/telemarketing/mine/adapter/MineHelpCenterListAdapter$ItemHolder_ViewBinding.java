/*
 * Assigns an ItemHolder's title and details fields from the row view by the ids tv_record and
 * rl_details. unbind nulls both. If either id is absent or its view has another type,
 * findRequiredViewAsType fails with the quoted field name.
 */
package com.quarevio.txb.controller.telemarketing.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class MineHelpCenterListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MineHelpCenterListAdapter.ItemHolder target;

  public MineHelpCenterListAdapter$ItemHolder_ViewBinding(MineHelpCenterListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTitleView'", TextView.class);
    target.mDetailsView = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'mDetailsView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineHelpCenterListAdapter.ItemHolder target = this.target;
    // The target field is cleared before the holder's fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mDetailsView = null;
  }
}
