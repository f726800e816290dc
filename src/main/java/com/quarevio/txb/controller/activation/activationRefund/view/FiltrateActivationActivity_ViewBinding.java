/*
 * Connects FiltrateActivationActivity to its layout. The constructor finds views by id, stores ten
 * of them in the activity's fields and attaches click handlers to six views, four of which are
 * also stored as fields. The two views behind onfiltrateCleanClick and onFiltrateSureClick are
 * kept only in this class, so unbind can detach their listeners. Every lookup is required, so each
 * id must be in the layout before the binding is built. unbind clears all fields and listeners and
 * fails if run twice.
 */
package com.quarevio.txb.controller.activation.activationRefund.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class FiltrateActivationActivity_ViewBinding implements Unbinder {
  private FiltrateActivationActivity target;

  /**
   * Held only so unbind can remove its listener. The same holds for the five view fields below.
   */
  private View tranStartingTimeView;

  private View tranEndingTimeView;

  private View activateStartingTimeView;

  private View activateEndingTimeView;

  private View filtrateCleanView;

  private View filtrateSureView;

  public FiltrateActivationActivity_ViewBinding(FiltrateActivationActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public FiltrateActivationActivity_ViewBinding(final FiltrateActivationActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View. castView then checks that it is a TextView before storing
    // it, so one lookup serves both the field and the click handler. The text names the field and
    // method for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.transactionStartingTime, "field 'tranStartingTime' and method 'ontransactionStartingTimeClick'");
    target.tranStartingTime = Utils.castView(view, R.id.transactionStartingTime, "field 'tranStartingTime'", TextView.class);
    tranStartingTimeView = view;
    // Each listener captures the final target parameter. The debouncing base class ignores a click
    // that arrives before the previous one was handled.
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
    // These four views get no click handler, so a typed lookup is enough.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mfiltRateElseView = Utils.findRequiredViewAsType(source, R.id.filtrateElse, "field 'mfiltRateElseView'", LinearLayout.class);
    target.mQuerySearchView = Utils.findRequiredViewAsType(source, R.id.querySNsearch, "field 'mQuerySearchView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activateStartingTime, "field 'mActivateStartingTimeView' and method 'onChooseActivateTimeStartClick'");
    target.mActivateStartingTimeView = Utils.castView(view, R.id.activateStartingTime, "field 'mActivateStartingTimeView'", TextView.class);
    activateStartingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseActivateTimeStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activateEndingTime, "field 'mActivateEndingTimeView' and method 'onChooseActivateTimeEndClick'");
    target.mActivateEndingTimeView = Utils.castView(view, R.id.activateEndingTime, "field 'mActivateEndingTimeView'", TextView.class);
    activateEndingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseActivateTimeEndClick();
      }
    });
    target.mMoneyTypeView = Utils.findRequiredViewAsType(source, R.id.rv_money_type, "field 'mMoneyTypeView'", RecyclerView.class);
    target.mShowMoneyTypeView = Utils.findRequiredViewAsType(source, R.id.ll_show_money_type, "field 'mShowMoneyTypeView'", LinearLayout.class);
    // Only a click handler is bound for this view and the next; the activity has no field for
    // either.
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
    FiltrateActivationActivity target = this.target;
    // Guards against a second unbind, which throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tranStartingTime = null;
    target.tranEndingTime = null;
    target.mNestedScrollView = null;
    target.mView = null;
    target.mfiltRateElseView = null;
    target.mQuerySearchView = null;
    target.mActivateStartingTimeView = null;
    target.mActivateEndingTimeView = null;
    target.mMoneyTypeView = null;
    target.mShowMoneyTypeView = null;

    // After the fields are nulled, each listener is removed, so none of these views keeps a
    // reference to the activity through its anonymous listener.
    tranStartingTimeView.setOnClickListener(null);
    tranStartingTimeView = null;
    tranEndingTimeView.setOnClickListener(null);
    tranEndingTimeView = null;
    activateStartingTimeView.setOnClickListener(null);
    activateStartingTimeView = null;
    activateEndingTimeView.setOnClickListener(null);
    activateEndingTimeView = null;
    filtrateCleanView.setOnClickListener(null);
    filtrateCleanView = null;
    filtrateSureView.setOnClickListener(null);
    filtrateSureView = null;
  }
}
