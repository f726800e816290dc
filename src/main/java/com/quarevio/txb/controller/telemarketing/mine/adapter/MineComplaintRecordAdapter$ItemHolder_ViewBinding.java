/*
 * Fills an ItemHolder's title, details and status fields from the row view by the ids tv_record,
 * rl_details and tv_status. unbind sets them back to null. findRequiredViewAsType fails with the
 * quoted field description when an id is absent or the view has another type.
 */
package com.quarevio.txb.controller.telemarketing.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class MineComplaintRecordAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MineComplaintRecordAdapter.ItemHolder target;

  public MineComplaintRecordAdapter$ItemHolder_ViewBinding(
      MineComplaintRecordAdapter.ItemHolder target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTitleView'", TextView.class);
    target.mShowDetailsView = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'mShowDetailsView'", RelativeLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusView'", TextView.class);
  }

  @Override
  public void unbind() {
    MineComplaintRecordAdapter.ItemHolder target = this.target;
    // The target is copied to a local and the field nulled first, so a second unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mShowDetailsView = null;
    target.mStatusView = null;
  }
}
