/*
 * Binds ResourceApplySortActivity to its layout with Butter Knife. The constructor fills the tab
 * strip, pager, title bar and top spacer fields. It wires debounced clicks on the apply, back and
 * filter views to onApplyViewClick, onBackViewClick and onFiltrateViewClick. unbind clears those
 * fields and listeners, and it may run only once.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import april.yun.ISlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ResourceApplySortActivity_ViewBinding implements Unbinder {
  private ResourceApplySortActivity target;

  private View tvApplyView;
  private View titleBarBackView;
  private View tvFiltrateView;

  /**
   * Searches from the window's decor view, so the content view must be set first.
   */
  public ResourceApplySortActivity_ViewBinding(ResourceApplySortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResourceApplySortActivity_ViewBinding(final ResourceApplySortActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ISlidingTabStrip.
    target.mISlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pst_fragment_safeT_fragment_safeTy, "field 'mISlidingTabStrip'", ISlidingTabStrip.class);
    target.mPagerView = Utils.findRequiredViewAsType(source, R.id.vp_fragment_safeTy, "field 'mPagerView'", ViewPager.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    // The three clickable views are kept here only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onApplyViewClick'");
    tvApplyView = view;
    // Debouncing ignores a repeat click that arrives before the previous one is handled, so a
    // double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    titleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "method 'onFiltrateViewClick'");
    tvFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiltrateViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResourceApplySortActivity target = this.target;
    // Guards against a second unbind after the fields and views below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mISlidingTabStrip = null;
    target.mPagerView = null;
    target.mTopView = null;
    target.mView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    tvFiltrateView.setOnClickListener(null);
    tvFiltrateView = null;
  }
}
