/*
 * Connects ActivationSingleListActivity to its layout. The constructor looks up four views by id,
 * writes them into the activity's fields and wires the back view to onBackView. unbind reverses
 * this and may run only once.
 */
package com.quarevio.txb.controller.activation.activationRefund.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

public class ActivationSingleListActivity_ViewBinding implements Unbinder {
  private ActivationSingleListActivity target;

  private View titleBarBackView;

  public ActivationSingleListActivity_ViewBinding(ActivationSingleListActivity target) {
    // Uses the window's decor view as the root. The content layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivationSingleListActivity_ViewBinding(final ActivationSingleListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.magicRefreshLayout, "field 'mRefreshView'", MagicRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackView'");
    titleBarBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one was handled, so
    // a quick double tap calls onBackView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackView();
      }
    });
  }

  @Override
  public void unbind() {
    ActivationSingleListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.mTopView = null;
    target.mView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
