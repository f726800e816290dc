/*
 * Connects HomeLogisticsFiltrateActivity to its layout: the constructor looks up each view by id,
 * stores it in the matching activity field, and wires the four clickable views to the activity's
 * click methods. unbind reverses this by clearing the fields and listeners, and it may be called
 * only once, since a second call finds target null and throws.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class HomeLogisticsFiltrateActivity_ViewBinding implements Unbinder {
  private HomeLogisticsFiltrateActivity target;

  private View startingTimeView;
  private View endingTimeView;
  private View clearView;
  private View sureView;

  @UiThread
  public HomeLogisticsFiltrateActivity_ViewBinding(HomeLogisticsFiltrateActivity target) {
    // With no source given, views are searched under the activity's window decor view, so the
    // content view must already be set or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeLogisticsFiltrateActivity_ViewBinding(final HomeLogisticsFiltrateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.transactionStartingTime, "field 'tranStartingTime' and method 'ontransactionStartingTimeClick'");
    target.tranStartingTime = Utils.castView(view, R.id.transactionStartingTime, "field 'tranStartingTime'", TextView.class);
    // Kept only so unbind can detach this listener later.
    startingTimeView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been posted
    // through, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontransactionStartingTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.transactionEndingTime, "field 'tranEndingTime' and method 'ontransactionEndingTimeClick'");
    target.tranEndingTime = Utils.castView(view, R.id.transactionEndingTime, "field 'tranEndingTime'", TextView.class);
    endingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontransactionEndingTimeClick();
      }
    });
    // These four views get no click handler here, so no reference is kept for unbind; the
    // activity's own RxView subscription on mfiltRateElseView is set up separately.
    target.mfiltRateElseView = Utils.findRequiredViewAsType(source, R.id.filtrateElse, "field 'mfiltRateElseView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_logisitics_type, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.querySNsearch, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_filtrate_clean, "method 'onfiltrateCleanClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onfiltrateCleanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrate_sure, "method 'onFiltrateSureClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiltrateSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLogisticsFiltrateActivity target = this.target;
    // A second unbind fails fast here instead of reaching the already nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tranStartingTime = null;
    target.tranEndingTime = null;
    target.mfiltRateElseView = null;
    target.mView = null;
    target.mRecyclerView = null;
    target.mEditText = null;

    // Removing the listeners drops their references to target, which each anonymous listener
    // captures.
    startingTimeView.setOnClickListener(null);
    startingTimeView = null;
    endingTimeView.setOnClickListener(null);
    endingTimeView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
