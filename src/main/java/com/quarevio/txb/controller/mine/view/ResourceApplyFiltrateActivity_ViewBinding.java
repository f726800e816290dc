/*
 * Wires the filter screen's views into ResourceApplyFiltrateActivity. The constructor looks up
 * each required view by id under the source view, assigns the field-backed ones to the activity,
 * and attaches debounced click listeners that forward to the activity's handlers. The four
 * clickable views are also kept in this object so that unbind can detach their listeners later.
 * unbind clears the activity fields and listeners and can run only once; a second call throws
 * IllegalStateException.
 */
package com.quarevio.txb.controller.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ResourceApplyFiltrateActivity_ViewBinding implements Unbinder {
  private ResourceApplyFiltrateActivity target;

  private View tranStartingTimeView;
  private View tranEndingTimeView;
  private View filtrateCleanView;
  private View filtrateSureView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs.
   */
  public ResourceApplyFiltrateActivity_ViewBinding(ResourceApplyFiltrateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResourceApplyFiltrateActivity_ViewBinding(final ResourceApplyFiltrateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description string when the id is absent, so a layout
    // missing this view fails at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.transactionStartingTime, "field 'tranStartingTime' and method 'ontransactionStartingTimeClick'");
    target.tranStartingTime = Utils.castView(view, R.id.transactionStartingTime, "field 'tranStartingTime'", TextView.class);
    tranStartingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontransactionStartingTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.transactionEndingTime, "field 'tranEndingTime' and method 'ontransactionEndingTimeClick'");
    target.tranEndingTime = Utils.castView(view, R.id.transactionEndingTime, "field 'tranEndingTime'", TextView.class);
    tranEndingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontransactionEndingTimeClick();
      }
    });
    // These two views are only assigned to fields and get no listener, so no reference to them is
    // kept for unbind.
    target.mfiltRateElseView = Utils.findRequiredViewAsType(source, R.id.filtrateElse, "field 'mfiltRateElseView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    // The clear and confirm buttons have no activity field; only their listeners are bound, and
    // each view is held here solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_filtrate_clean, "method 'onfiltrateCleanClick'");
    filtrateCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onfiltrateCleanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate_sure, "method 'onFiltrateSureClick'");
    filtrateSureView = view;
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
    // A null target marks the bindings as already cleared, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tranStartingTime = null;
    target.tranEndingTime = null;
    target.mfiltRateElseView = null;
    target.mView = null;

    // Detaching the listeners means the views no longer hold the anonymous listener objects, which
    // capture the activity.
    tranStartingTimeView.setOnClickListener(null);
    tranStartingTimeView = null;
    tranEndingTimeView.setOnClickListener(null);
    tranEndingTimeView = null;
    filtrateCleanView.setOnClickListener(null);
    filtrateCleanView = null;
    filtrateSureView.setOnClickListener(null);
    filtrateSureView = null;
  }
}
