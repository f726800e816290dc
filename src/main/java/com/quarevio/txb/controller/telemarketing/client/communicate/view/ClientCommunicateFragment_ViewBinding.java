/*
 * Fills the fragment's tab strip and pager fields from views found under the given root, and nulls
 * them again on unbind. Both lookups are required, so construction fails if either id is absent
 * from the layout or belongs to a view of another type.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import april.yun.ISlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ClientCommunicateFragment_ViewBinding implements Unbinder {
  private ClientCommunicateFragment target;

  public ClientCommunicateFragment_ViewBinding(ClientCommunicateFragment target, View source) {
    this.target = target;

    target.mISlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pst_fragment_safeT_fragment_safeTy, "field 'mISlidingTabStrip'", ISlidingTabStrip.class);
    target.mPagerView = Utils.findRequiredViewAsType(source, R.id.vp_fragment_safeTy, "field 'mPagerView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClientCommunicateFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mISlidingTabStrip = null;
    target.mPagerView = null;
  }
}
