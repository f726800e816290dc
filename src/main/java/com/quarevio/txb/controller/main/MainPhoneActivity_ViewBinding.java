/*
 * Connects MainPhoneActivity to its layout. It stores the radio group and the pager into the
 * activity's fields and gives each of the four tab views a click listener that forwards to
 * onViewClicked. The tab views are kept in fields so that unbind can detach their listeners later.
 * unbind clears the activity's fields and those views, and it works only once: a second call
 * throws.
 */
package com.quarevio.txb.controller.main;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.NoScrollViewPager;

public class MainPhoneActivity_ViewBinding implements Unbinder {
  private MainPhoneActivity target;

  private View view2131296710;

  private View view2131296712;

  private View view2131296709;

  private View view2131296711;

  public MainPhoneActivity_ViewBinding(MainPhoneActivity target) {
    // Searches from the window's decor view, so the activity must already have its content view
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MainPhoneActivity_ViewBinding(final MainPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing or the view has the wrong type; the string
    // names the field or method in that error.
    target.mainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mainRadiogroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.main_home_page, "method 'onViewClicked'");
    view2131296710 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_performance_page, "method 'onViewClicked'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_client_page, "method 'onViewClicked'");
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_my_page, "method 'onViewClicked'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainPhoneActivity target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRadiogroup = null;
    target.viewPager = null;

    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
