/*
 * Wires an item holder to its row views: the constructor looks up the time text and the play
 * container inside the given row view and stores them in the holder, and unbind clears them again.
 */
package com.quarevio.txb.controller.wealth.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class WealthPhoneCallRecordAdapter$ItemHolder_ViewBinding implements Unbinder {
  private WealthPhoneCallRecordAdapter.ItemHolder target;

  public WealthPhoneCallRecordAdapter$ItemHolder_ViewBinding(WealthPhoneCallRecordAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeView'", TextView.class);
    target.mPlayView = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'mPlayView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WealthPhoneCallRecordAdapter.ItemHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeView = null;
    target.mPlayView = null;
  }
}
