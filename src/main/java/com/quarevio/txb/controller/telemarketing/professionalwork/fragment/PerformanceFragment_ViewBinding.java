/*
 * Connects PerformanceFragment's annotated fields and click methods to the views under a given
 * root. The constructor looks up each id in source, casts it, stores it on the target and attaches
 * debouncing click listeners to the two date labels. unbind later clears every field and detaches
 * those listeners. One instance covers one bind, and unbind may succeed only once.
 */
package com.quarevio.txb.controller.telemarketing.professionalwork.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class PerformanceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private PerformanceFragment target;

  /**
   * Kept so unbind can detach the click listener from the day label.
   */
  private View view2131297158;

  /**
   * Kept so unbind can detach the click listener from the month label.
   */
  private View view2131297204;

  public PerformanceFragment_ViewBinding(final PerformanceFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field when the id is missing, so a
    // layout that drops an id fails at bind time rather than on first use.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_day_time, "field 'mDayaTimeView' and method 'onChooseDayTimeClick'");
    // castView checks that the clicked view is a TextView; the quoted text only appears in error
    // messages.
    target.mDayaTimeView = Utils.castView(view, R.id.tv_day_time, "field 'mDayaTimeView'", TextView.class);
    view2131297158 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens the day picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseDayTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_time, "field 'mMonthTimeView' and method 'onChooseMonthTimeClick'");
    target.mMonthTimeView = Utils.castView(view, R.id.tv_month_time, "field 'mMonthTimeView'", TextView.class);
    view2131297204 = view;
    // The same debounced wiring, routed to the month picker's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseMonthTimeClick();
      }
    });
    // Panels and empty layouts are bound before the result fields; the fragment's callbacks toggle
    // them in pairs.
    target.mShowDayView = Utils.findRequiredViewAsType(source, R.id.ll_show_day, "field 'mShowDayView'", LinearLayout.class);
    target.mShowMonthView = Utils.findRequiredViewAsType(source, R.id.ll_show_month, "field 'mShowMonthView'", LinearLayout.class);
    target.mPageEmptyLayout = Utils.findRequiredView(source, R.id.fl_show_empty, "field 'mPageEmptyLayout'");
    target.mPageEmptyLayout2 = Utils.findRequiredView(source, R.id.fl_show_empty2, "field 'mPageEmptyLayout2'");
    target.mResourceNumDayView = Utils.findRequiredViewAsType(source, R.id.tv_resource_num_day, "field 'mResourceNumDayView'", TextView.class);
    target.mSignNumDayView = Utils.findRequiredViewAsType(source, R.id.tv_sign_num_day, "field 'mSignNumDayView'", TextView.class);
    target.mBackNumDayView = Utils.findRequiredViewAsType(source, R.id.tv_back_num_day, "field 'mBackNumDayView'", TextView.class);
    target.mActivateNumberDayView = Utils.findRequiredViewAsType(source, R.id.tv_activate_num_day, "field 'mActivateNumberDayView'", TextView.class);
    target.mSignRateDayView = Utils.findRequiredViewAsType(source, R.id.tv_sign_rate_day, "field 'mSignRateDayView'", TextView.class);
    target.mActivateNumBeDayView = Utils.findRequiredViewAsType(source, R.id.tv_activate_num_be_day, "field 'mActivateNumBeDayView'", TextView.class);
    target.mActivateNumInDayView = Utils.findRequiredViewAsType(source, R.id.tv_activate_num_in_day, "field 'mActivateNumInDayView'", TextView.class);
    target.mActivateRateDayView = Utils.findRequiredViewAsType(source, R.id.tv_activate_rate_day, "field 'mActivateRateDayView'", TextView.class);
    target.mResourceNumMonthView = Utils.findRequiredViewAsType(source, R.id.tv_resource_num_month, "field 'mResourceNumMonthView'", TextView.class);
    target.mSignNumMonthView = Utils.findRequiredViewAsType(source, R.id.tv_sign_num_month, "field 'mSignNumMonthView'", TextView.class);
    target.mBackNumMonthView = Utils.findRequiredViewAsType(source, R.id.tv_back_num_month, "field 'mBackNumMonthView'", TextView.class);
    target.mActivateNumberMonthView = Utils.findRequiredViewAsType(source, R.id.tv_activate_num_month, "field 'mActivateNumberMonthView'", TextView.class);
    target.mSignRateMonthView = Utils.findRequiredViewAsType(source, R.id.tv_sign_rate_month, "field 'mSignRateMonthView'", TextView.class);
    target.mActivateNumBeMonthView = Utils.findRequiredViewAsType(source, R.id.tv_activate_num_be_month, "field 'mActivateNumBeMonthView'", TextView.class);
    target.mActivateNumInMonthView = Utils.findRequiredViewAsType(source, R.id.tv_activate_num_in_month, "field 'mActivateNumInMonthView'", TextView.class);
    target.mActivateRateMonthView = Utils.findRequiredViewAsType(source, R.id.tv_activate_rate_month, "field 'mActivateRateMonthView'", TextView.class);
  }

  @Override
  public void unbind() {
    PerformanceFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the fragment holds no views after its view is destroyed.
    target.mTopView = null;
    target.mView = null;
    target.mDayaTimeView = null;
    target.mMonthTimeView = null;
    target.mShowDayView = null;
    target.mShowMonthView = null;
    target.mPageEmptyLayout = null;
    target.mPageEmptyLayout2 = null;
    target.mResourceNumDayView = null;
    target.mSignNumDayView = null;
    target.mBackNumDayView = null;
    target.mActivateNumberDayView = null;
    target.mSignRateDayView = null;
    target.mActivateNumBeDayView = null;
    target.mActivateNumInDayView = null;
    target.mActivateRateDayView = null;
    target.mResourceNumMonthView = null;
    target.mSignNumMonthView = null;
    target.mBackNumMonthView = null;
    target.mActivateNumberMonthView = null;
    target.mSignRateMonthView = null;
    target.mActivateNumBeMonthView = null;
    target.mActivateNumInMonthView = null;
    target.mActivateRateMonthView = null;

    // The listeners are removed so the labels no longer reference the fragment through their click
    // handlers.
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
  }
}
