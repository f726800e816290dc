/*
 * Assigns the tab strip and pager fields of a ClientLogisticsFragment by id from the inflated
 * view, and fails if either view is missing or of the wrong type. unbind clears both fields and
 * throws if it is called a second time.
 */
package com.quarevio.txb.controller.telemarketing.client.logistics.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import april.yun.ISlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ClientLogisticsFragment_ViewBinding implements Unbinder {
  private ClientLogisticsFragment target;

  public ClientLogisticsFragment_ViewBinding(ClientLogisticsFragment target, View source) {
    this.target = target;

    target.mISlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pst_fragment_safeT_fragment_safeTy, "field 'mISlidingTabStrip'", ISlidingTabStrip.class);
    target.mPagerView = Utils.findRequiredViewAsType(source, R.id.vp_fragment_safeTy, "field 'mPagerView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClientLogisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mISlidingTabStrip = null;
    target.mPagerView = null;
  }
}
