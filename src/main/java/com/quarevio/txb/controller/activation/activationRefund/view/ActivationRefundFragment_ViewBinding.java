/*
 * Looks up the tab strip and the pager by id in the fragment's inflated view, assigns them to its
 * fields, and nulls them again on unbind.
 */
package com.quarevio.txb.controller.activation.activationRefund.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import april.yun.ISlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ActivationRefundFragment_ViewBinding implements Unbinder {
  private ActivationRefundFragment target;

  public ActivationRefundFragment_ViewBinding(ActivationRefundFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // quoted field name goes into that error message.
    target.mISlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pst_fragment_safeT_fragment_safeTy, "field 'mISlidingTabStrip'", ISlidingTabStrip.class);
    target.mPagerView = Utils.findRequiredViewAsType(source, R.id.vp_fragment_safeTy, "field 'mPagerView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivationRefundFragment target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mISlidingTabStrip = null;
    target.mPagerView = null;
  }
}
