/*
 * Binds HomeDepositConditionActivity's fields to views in its layout, and routes clicks on the
 * back button and the record view to onBackViewClick and onFiltrateViewClick. The constructor
 * looks up and casts each required view by id. unbind clears those fields and detaches both
 * listeners, and may run only once.
 */
package com.quarevio.txb.controller.home.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

public class HomeDepositConditionActivity_ViewBinding implements Unbinder {
  private HomeDepositConditionActivity target;

  /**
   * Both click targets are kept so unbind can remove their listeners.
   */
  private View viewTitleBarBack;

  private View viewRecord;

  /**
   * Searches from the window's decor view, which needs the activity's content view already set.
   */
  public HomeDepositConditionActivity_ViewBinding(HomeDepositConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeDepositConditionActivity_ViewBinding(final HomeDepositConditionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
    // Set from the layout here, then overwritten in initData with the list the refresh layout
    // manages.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    // Any missing id or mismatched type throws at bind time, with the field name in the message.
    target.mPageEmptyLayout = Utils.findRequiredView(source, R.id.fl_show_empty, "field 'mPageEmptyLayout'");
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    viewTitleBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onFiltrateViewClick'");
    viewRecord = view;
    // Clicks on the record view open the filter screen, and the debouncing listener ignores rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiltrateViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeDepositConditionActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.mPageEmptyLayout = null;

    // Detaching the listeners removes their references to the activity.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
  }
}
