/*
 * Binds NewHomeFragment's homeSwip field and attaches a click listener to each of six shortcut
 * views; each listener calls the fragment handler whose name is given in its lookup message.
 * unbind reverses this by clearing the field and every listener.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * Each of these fields keeps a shortcut view whose listener unbind must remove.
   */
  private View view2131296909;

  private View view2131296670;

  private View view2131296895;

  private View view2131296910;

  private View view2131296659;

  private View view2131296656;

  /**
   * Unlike the activity binding there is no one-argument form; the fragment passes its inflated
   * root as source when onCreateView calls ButterKnife.bind.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id in the fragment layout throws here with the field or method name in the
    // message, instead of failing later.
    target.homeSwip = Utils.findRequiredViewAsType(source, R.id.homeSwip, "field 'homeSwip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_invite_customers, "method 'onInViteCustomersViewClick'");
    view2131296909 = view;
    // Debounced, so a rapid second tap does not start the same activity or send the same broadcast
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInViteCustomersViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recorder_set, "method 'onRecorderSetViewClick'");
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRecorderSetViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addPhone_apply, "method 'onAddPhoneApplyViewClick'");
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddPhoneApplyViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jump_client, "method 'onJumpClientViewClick'");
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onJumpClientViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_performance, "method 'onJumpPerformanceViewClick'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onJumpPerformanceViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_logistics, "method 'OnLogisticsViewClick'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnLogisticsViewClick();
      }
    });
  }

  /**
   * Throws if called twice, since target is nulled on the first call. It then clears homeSwip and
   * detaches all six listeners so the views no longer refer to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSwip = null;

    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
  }
}
