/*
 * Binds ResourceApplySortActivity's tab strip, pager, title bar and status-bar spacer to its
 * fields, and routes clicks on the apply, back and filter views to the activity through debounced
 * listeners. Only the three clickable views are kept here, so unbind can remove their listeners
 * after clearing the activity fields. unbind is single-use: the nulled target makes a repeat call
 * throw.
 */
package com.quarevio.txb.controller.mine.view;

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

  private View applyView;
  private View backView;
  private View filtrateView;

  public ResourceApplySortActivity_ViewBinding(ResourceApplySortActivity target) {
    // Binds against the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ResourceApplySortActivity_ViewBinding(final ResourceApplySortActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up the id and checks the view's type, failing with the
    // quoted field name if either check fails.
    target.mISlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pst_fragment_safeT_fragment_safeTy, "field 'mISlidingTabStrip'", ISlidingTabStrip.class);
    target.mPagerView = Utils.findRequiredViewAsType(source, R.id.vp_fragment_safeTy, "field 'mPagerView'", ViewPager.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    // The clickable views have no activity fields; they are held here only so unbind can detach
    // them.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onApplyViewClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "method 'onFiltrateViewClick'");
    filtrateView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mISlidingTabStrip = null;
    target.mPagerView = null;
    target.mTopView = null;
    target.mView = null;

    // Removing the listeners drops the references from the views to listener objects that capture
    // the activity.
    applyView.setOnClickListener(null);
    applyView = null;
    backView.setOnClickListener(null);
    backView = null;
    filtrateView.setOnClickListener(null);
    filtrateView = null;
  }
}
