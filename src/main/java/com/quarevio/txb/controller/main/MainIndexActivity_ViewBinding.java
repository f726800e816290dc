/*
 * Binds MainIndexActivity's radio group and pager from its view tree and routes clicks on the four
 * tab buttons to onViewClicked. unbind reverses all of this and can run only once.
 */
package com.quarevio.txb.controller.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.NoScrollViewPager;

public class MainIndexActivity_ViewBinding implements Unbinder {
  private MainIndexActivity target;

  /**
   * Kept so unbind can detach each button's listener.
   */
  private View view2131296701;

  private View view2131296703;

  private View view2131296700;

  private View view2131296702;

  @UiThread
  public MainIndexActivity_ViewBinding(MainIndexActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainIndexActivity_ViewBinding(final MainIndexActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type.
    target.mainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mainRadiogroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.main_home_page, "method 'onViewClicked'");
    view2131296701 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_performance_page, "method 'onViewClicked'");
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_client_page, "method 'onViewClicked'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_my_page, "method 'onViewClicked'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainIndexActivity target = this.target;
    // A second call throws, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields and button listeners so neither side keeps the other
    // referenced.
    target.mainRadiogroup = null;
    target.viewPager = null;

    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
  }
}
