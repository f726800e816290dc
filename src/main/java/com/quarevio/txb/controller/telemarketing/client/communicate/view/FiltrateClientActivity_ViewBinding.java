/*
 * Connects FiltrateClientActivity to its layout. The constructor looks up eight views by id into
 * the activity's fields and attaches debounced listeners that call four of its click handlers.
 * unbind undoes all of this. The one-argument form searches the window's decor view, so it must
 * run after the content view has been set. Every lookup is required, so a missing id throws at
 * construction with a message naming the field or method. A second unbind throws.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Binds the fields and the four click handlers of FiltrateClientActivity, with the ids of its
 * annotations.
 */
public class FiltrateClientActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and uses it as the already-unbound marker.
   */
  private FiltrateClientActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View cleanView;

  private View sureView;

  private View startView;

  private View endView;

  @UiThread
  public FiltrateClientActivity_ViewBinding(FiltrateClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltrateClientActivity_ViewBinding(final FiltrateClientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. The quoted description appears only in the
    // exception thrown when the view is missing or has the wrong type.
    target.mfiltRateElseView = Utils.findRequiredViewAsType(source, R.id.filtrate_else_view, "field 'mfiltRateElseView'", LinearLayout.class);
    // mView is bound as a plain View with no cast.
    target.mView = Utils.findRequiredView(source, R.id.top_view1, "field 'mView'");
    target.mShowStatusView = Utils.findRequiredViewAsType(source, R.id.show_status_view, "field 'mShowStatusView'", LinearLayout.class);
    target.mQuerySearchView = Utils.findRequiredViewAsType(source, R.id.query_search_view, "field 'mQuerySearchView'", EditText.class);
    target.tranStartingTime = Utils.findRequiredViewAsType(source, R.id.tran_starting_time, "field 'tranStartingTime'", TextView.class);
    target.tranEndingTime = Utils.findRequiredViewAsType(source, R.id.tran_ending_time, "field 'tranEndingTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.re_baty_merchandise_area_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.al_contact_area_layout, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.filtrate_clean_click, "method 'onfiltrateCleanClick'");
    cleanView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, which blocks double taps from firing a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onfiltrateCleanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filtrate_sure_click, "method 'onFiltrateSureClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiltrateSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tran_starting_time_linear, "method 'ontransactionStartingTimeClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontransactionStartingTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tran_ending_time_linear, "method 'ontransactionEndingTimeClick'");
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontransactionEndingTimeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltrateClientActivity target = this.target;
    // Fails loudly on a repeated unbind instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above trips on any later call.
    this.target = null;

    target.mfiltRateElseView = null;
    target.mView = null;
    target.mShowStatusView = null;
    target.mQuerySearchView = null;
    target.tranStartingTime = null;
    target.tranEndingTime = null;
    target.mRecyclerView = null;
    target.mNestedScrollView = null;

    // Removing each listener drops the anonymous classes' references to the activity, so views
    // that outlive it do not keep it reachable.
    cleanView.setOnClickListener(null);
    cleanView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}
