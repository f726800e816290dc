/*
 * Connects the help-center activity to its layout: it finds four required views and stores them in
 * the activity's fields, and it sends back-button taps to onBackViewClick. unbind clears those
 * fields and the listener, and a second call throws.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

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
   * Kept only so unbind can detach the back listener from the same view.
   */
  private View view2131297060;

  public MineHelpCenterActivity_ViewBinding(MineHelpCenterActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineHelpCenterActivity_ViewBinding(final MineHelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
    // MineHelpCenterActivity.initView later replaces this with the refresh layout's own list.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineHelpCenterActivity target = this.target;
    // The cleared target is the guard that makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // class.
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
  }
}
