/*
 * Connects a ResourceApplyFiltrateActivity to its layout with Butter Knife. The constructor finds
 * each required view under a root view and stores four of them in the activity's fields. It also
 * attaches debounced click listeners that call the matching activity handler for the start time,
 * end time, clean and sure controls. unbind reverses this by nulling the activity fields and
 * detaching the listeners, and it may be called only once.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

/**
 * Keeps the clickable views in its own fields so unbind can still remove their listeners after the
 * activity's references are cleared.
 */
public class ResourceApplyFiltrateActivity_ViewBinding implements Unbinder {
  private ResourceApplyFiltrateActivity target;

  private View transactionStartingTimeView;
  private View transactionEndingTimeView;
  private View tvFiltrateCleanView;
  private View tvFiltrateSureView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public ResourceApplyFiltrateActivity_ViewBinding(ResourceApplyFiltrateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResourceApplyFiltrateActivity_ViewBinding(final ResourceApplyFiltrateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.transactionStartingTime, "field 'tranStartingTime' and method 'ontransactionStartingTimeClick'");
    target.tranStartingTime = Utils.castView(view, R.id.transactionStartingTime, "field 'tranStartingTime'", TextView.class);
    transactionStartingTimeView = view;
    // Debouncing drops a second click that arrives before the first is handled, so a fast double
    // tap starts one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontransactionStartingTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.transactionEndingTime, "field 'tranEndingTime' and method 'ontransactionEndingTimeClick'");
    target.tranEndingTime = Utils.castView(view, R.id.transactionEndingTime, "field 'tranEndingTime'", TextView.class);
    transactionEndingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontransactionEndingTimeClick();
      }
    });
    target.mfiltRateElseView = Utils.findRequiredViewAsType(source, R.id.filtrateElse, "field 'mfiltRateElseView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    // The clean and sure controls are bound only for their clicks, and the activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_filtrate_clean, "method 'onfiltrateCleanClick'");
    tvFiltrateCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onfiltrateCleanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate_sure, "method 'onFiltrateSureClick'");
    tvFiltrateSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiltrateSureClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResourceApplyFiltrateActivity target = this.target;
    // A second unbind fails here instead of calling methods on listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tranStartingTime = null;
    target.tranEndingTime = null;
    target.mfiltRateElseView = null;
    target.mView = null;

    // Listeners are cleared because each anonymous listener captures the activity and would keep
    // it reachable from the views.
    transactionStartingTimeView.setOnClickListener(null);
    transactionStartingTimeView = null;
    transactionEndingTimeView.setOnClickListener(null);
    transactionEndingTimeView = null;
    tvFiltrateCleanView.setOnClickListener(null);
    tvFiltrateCleanView = null;
    tvFiltrateSureView.setOnClickListener(null);
    tvFiltrateSureView = null;
  }
}
