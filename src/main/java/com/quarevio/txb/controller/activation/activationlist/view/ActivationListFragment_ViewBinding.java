/*
 * Binds ActivationListFragment's tab strip and pager to views in the given layout, failing if
 * either id is absent or of the wrong type. unbind sets both fields back to null and may run only
 * once, because a second call finds target already null and throws IllegalStateException.
 */
package com.quarevio.txb.controller.activation.activationlist.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import april.yun.ISlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ActivationListFragment_ViewBinding implements Unbinder {
  private ActivationListFragment target;

  @UiThread
  public ActivationListFragment_ViewBinding(ActivationListFragment target, View source) {
    this.target = target;

    target.mISlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pst_fragment_safeT_fragment_safeTy, "field 'mISlidingTabStrip'", ISlidingTabStrip.class);
    target.mPagerView = Utils.findRequiredViewAsType(source, R.id.vp_fragment_safeTy, "field 'mPagerView'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mISlidingTabStrip = null;
    target.mPagerView = null;
  }
}
