/*
 * Connects WealthRejectReviewDetailsActivity to its layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches debounced click listeners that call
 * the activity's handler methods. The five clickable views are also kept here so that unbind can
 * detach their listeners. unbind may run only once; it clears the activity's view fields and those
 * listeners so the views stop pointing back at the activity.
 */
package com.quarevio.txb.controller.wealth.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class WealthRejectReviewDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private WealthRejectReviewDetailsActivity target;

  /**
   * Each of these five fields holds a view that received a click listener, kept only so unbind can
   * reset that listener to null.
   */
  private View addressHeadClickView;

  private View brandClickView;

  private View cashPledgeClickView;

  private View submitClickView;

  private View backClickView;

  /**
   * Searches from the window's decor view, so any id in the activity's whole window can be found.
   */
  public WealthRejectReviewDetailsActivity_ViewBinding(WealthRejectReviewDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WealthRejectReviewDetailsActivity_ViewBinding(final WealthRejectReviewDetailsActivity target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view is of another type; the
    // quoted text names the field in that error.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mNameView'", EditText.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'mPhoneView'", EditText.class);
    View view;
    // Clickable fields use a two-step lookup: findRequiredView fetches the view once, castView
    // assigns it to the typed field, and the same View object then gets the listener.
    view = Utils.findRequiredView(source, R.id.edt_addressHead, "field 'mAddressHeaderView' and method 'onChooseAdressClick'");
    target.mAddressHeaderView = Utils.castView(view, R.id.edt_addressHead, "field 'mAddressHeaderView'", TextView.class);
    addressHeadClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a rapid double tap calls onChooseAdressClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseAdressClick();
      }
    });
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.edt_address_details, "field 'mAddressView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_brand, "field 'mBrandMessView' and method 'onChooseMachineViewClick'");
    target.mBrandMessView = Utils.castView(view, R.id.edt_brand, "field 'mBrandMessView'", TextView.class);
    brandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseMachineViewClick();
      }
    });
    target.mSpecialEventsView = Utils.findRequiredViewAsType(source, R.id.edt_special_events, "field 'mSpecialEventsView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_cash_pledge, "field 'mCashPledgeView' and method 'onCashPledgeViewClick'");
    target.mCashPledgeView = Utils.castView(view, R.id.edt_cash_pledge, "field 'mCashPledgeView'", TextView.class);
    cashPledgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashPledgeViewClick();
      }
    });
    target.mRateView = Utils.findRequiredViewAsType(source, R.id.edt_rate, "field 'mRateView'", EditText.class);
    target.mDismissReason = Utils.findRequiredViewAsType(source, R.id.dismiss_reason, "field 'mDismissReason'", TextView.class);
    target.mPrincipalName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mPrincipalName'", EditText.class);
    target.mShowBtnView = Utils.findRequiredViewAsType(source, R.id.ll_show_btn, "field 'mShowBtnView'", LinearLayout.class);
    target.mShowReasonView = Utils.findRequiredViewAsType(source, R.id.rl_show_reason, "field 'mShowReasonView'", RelativeLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    // The submit and back views are looked up only for their click handlers; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitViewClick'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    WealthRejectReviewDetailsActivity target = this.target;
    // A second call to unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later call is stopped by the check above.
    this.target = null;

    target.mNameView = null;
    target.mPhoneView = null;
    target.mAddressHeaderView = null;
    target.mAddressView = null;
    target.mBrandMessView = null;
    target.mSpecialEventsView = null;
    target.mCashPledgeView = null;
    target.mRateView = null;
    target.mDismissReason = null;
    target.mPrincipalName = null;
    target.mShowBtnView = null;
    target.mShowReasonView = null;
    target.mTopView = null;
    target.mView = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    addressHeadClickView.setOnClickListener(null);
    addressHeadClickView = null;
    brandClickView.setOnClickListener(null);
    brandClickView = null;
    cashPledgeClickView.setOnClickListener(null);
    cashPledgeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
