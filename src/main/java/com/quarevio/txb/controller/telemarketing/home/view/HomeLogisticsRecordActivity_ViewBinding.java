/*
 * ButterKnife binding for the logistics record screen: it finds the title bar, status-bar spacer,
 * refresh layout and list in the given root and stores them in the activity's fields. It also
 * attaches debounced click listeners that call onBackViewClick and onFeedBackViewClick. unbind
 * clears the fields and listeners and throws if called a second time.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

public class HomeLogisticsRecordActivity_ViewBinding implements Unbinder {
  private HomeLogisticsRecordActivity target;

  private View viewTitleBarBack;

  private View viewRecord;

  public HomeLogisticsRecordActivity_ViewBinding(HomeLogisticsRecordActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeLogisticsRecordActivity_ViewBinding(final HomeLogisticsRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed form throw if the id is absent, with the quoted text naming
    // the field or method in the message.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    viewTitleBarBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onFeedBackViewClick'");
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedBackViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeLogisticsRecordActivity target = this.target;
    // A cleared target marks the binding as already released, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
  }
}
