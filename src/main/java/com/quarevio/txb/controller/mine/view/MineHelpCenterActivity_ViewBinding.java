/*
 * Binds MineHelpCenterActivity's views by id into its package-visible fields and sends back-button
 * clicks to onBackViewClick. unbind undoes this. The one-argument constructor searches the
 * window's decor view; the two-argument form searches any root view it is given. Clearing target
 * also marks the binding as released, so a second unbind throws IllegalStateException.
 */
package com.quarevio.txb.controller.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

public class MineHelpCenterActivity_ViewBinding implements Unbinder {
  private MineHelpCenterActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View titleBarBackView;

  @UiThread
  public MineHelpCenterActivity_ViewBinding(MineHelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineHelpCenterActivity_ViewBinding(final MineHelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail when the id is missing or the view is of
    // another type, and the quoted text names the field in that error.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    titleBarBackView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHelpCenterActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;

    // The listener is removed so the view no longer holds a reference to the activity through it.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
