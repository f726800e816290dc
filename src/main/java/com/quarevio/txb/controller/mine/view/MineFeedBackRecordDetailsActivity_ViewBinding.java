/*
 * Connects MineFeedBackRecordDetailsActivity's view fields to views in its layout and routes
 * back-button clicks to onBackViewClick. The one-argument constructor searches the window's decor
 * view, while the two-argument one accepts any root view. unbind clears each field and the click
 * listener so the views are no longer held, and it can run only once.
 */
package com.quarevio.txb.controller.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class MineFeedBackRecordDetailsActivity_ViewBinding implements Unbinder {
  private MineFeedBackRecordDetailsActivity target;

  /**
   * Holds the back button so unbind can remove the listener set on it.
   */
  private View view7f09030c;

  @UiThread
  public MineFeedBackRecordDetailsActivity_ViewBinding(MineFeedBackRecordDetailsActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFeedBackRecordDetailsActivity_ViewBinding(final MineFeedBackRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so layout and fields must stay in step.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentView'", TextView.class);
    target.mBackContenView = Utils.findRequiredViewAsType(source, R.id.tv_back_content, "field 'mBackContenView'", TextView.class);
    target.mCreateTimeView = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'mCreateTimeView'", TextView.class);
    target.mComeFromView = Utils.findRequiredViewAsType(source, R.id.tv_come_from, "field 'mComeFromView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    view7f09030c = view;
    // DebouncingOnClickListener drops clicks that arrive before it resets after a handled one, so
    // a quick double tap calls finish once.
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
    MineFeedBackRecordDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;
    target.mContentView = null;
    target.mBackContenView = null;
    target.mCreateTimeView = null;
    target.mComeFromView = null;
    target.mRecyclerView = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    view7f09030c.setOnClickListener(null);
    view7f09030c = null;
  }
}
