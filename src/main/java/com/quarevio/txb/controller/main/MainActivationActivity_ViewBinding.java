/*
 * Attaches MainActivationActivity to its layout by filling its radio group and pager fields.
 * Clicks on both radio buttons go through debounced listeners to the one onViewClicked method,
 * which tells them apart by view id. unbind clears the fields and listeners and throws if called a
 * second time.
 */
package com.quarevio.txb.controller.main;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.NoScrollViewPager;

public class MainActivationActivity_ViewBinding implements Unbinder {
  private MainActivationActivity target;

  /**
   * Each radio button is kept only so unbind can detach its click listener.
   */
  private View view7f0901c4;

  private View view7f0901c3;

  public MainActivationActivity_ViewBinding(MainActivationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivationActivity_ViewBinding(final MainActivationActivity target, View source) {
    this.target = target;

    View view;
    target.mainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mainRadiogroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.main_activation_list, "method 'onViewClicked'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_activation_center, "method 'onViewClicked'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivationActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRadiogroup = null;
    target.viewPager = null;

    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
  }
}
