/*
 * Binds NewHomeFragment's SwipeRefreshLayout and connects six tiles to its six click handlers, one
 * handler per tile. It is created when the fragment calls ButterKnife.bind(this, view) on its
 * inflated layout. unbind() clears the field and detaches every listener, and it can run only
 * once.
 */
package com.quarevio.txb.controller.home.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * These tile references are kept only so that unbind() can remove their listeners.
   */
  private View viewInviteCustomers;

  private View viewRecorderSet;

  private View viewAddPhoneApply;

  private View viewJumpClient;

  private View viewJumpPerformance;

  private View viewDepositCondition;

  /**
   * A fragment has no window, so the only constructor takes the inflated layout root to search.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // The lookups throw if an id is missing from fragment_home or a view has the wrong type.
    target.homeSwip = Utils.findRequiredViewAsType(source, R.id.homeSwip, "field 'homeSwip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_invite_customers, "method 'onInViteCustomersViewClick'");
    viewInviteCustomers = view;
    // The debouncing listener drops a tap that arrives while an earlier one is pending, so a quick
    // double tap does not start two screens or send two broadcasts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInViteCustomersViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recorder_set, "method 'onRecorderSetViewClick'");
    viewRecorderSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecorderSetViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addPhone_apply, "method 'onAddPhoneApplyViewClick'");
    viewAddPhoneApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPhoneApplyViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jump_client, "method 'onJumpClientViewClick'");
    viewJumpClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJumpClientViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_performance, "method 'onJumpPerformanceViewClick'");
    viewJumpPerformance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJumpPerformanceViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deposit_condition, "method 'onDespoitConditionViewClick'");
    viewDepositCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDespoitConditionViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // target is cleared before the fields are released, so a second unbind() throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSwip = null;

    // Detaching each listener stops the tiles from calling handlers on a fragment that has been
    // unbound.
    viewInviteCustomers.setOnClickListener(null);
    viewInviteCustomers = null;
    viewRecorderSet.setOnClickListener(null);
    viewRecorderSet = null;
    viewAddPhoneApply.setOnClickListener(null);
    viewAddPhoneApply = null;
    viewJumpClient.setOnClickListener(null);
    viewJumpClient = null;
    viewJumpPerformance.setOnClickListener(null);
    viewJumpPerformance = null;
    viewDepositCondition.setOnClickListener(null);
    viewDepositCondition = null;
  }
}
