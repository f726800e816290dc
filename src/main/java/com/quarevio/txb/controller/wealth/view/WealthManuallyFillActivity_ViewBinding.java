/*
 * Wires WealthManuallyFillActivity to its form layout. Text inputs are bound to fields, and five
 * views get click handlers for the cash pledge, machine brand, province, back and submit actions.
 * Three of those views are both fields and click sources, so each is found once and then cast.
 * Every clickable view is kept in a field so unbind can detach its listener after clearing the
 * activity's fields. Calls must come in this order: construct once, then unbind once.
 */
package com.quarevio.txb.controller.wealth.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class WealthManuallyFillActivity_ViewBinding implements Unbinder {
  private WealthManuallyFillActivity target;

  private View view2131296427;

  private View view2131296426;

  private View view2131297090;

  private View view2131297060;

  private View view2131297256;

  @UiThread
  public WealthManuallyFillActivity_ViewBinding(WealthManuallyFillActivity target) {
    // With no explicit root, lookups use the activity window's decor view, so the form layout must
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WealthManuallyFillActivity_ViewBinding(final WealthManuallyFillActivity target,
      View source) {
    this.target = target;

    View view;
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mNameView'", EditText.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'mPhoneView'", EditText.class);
    target.mDetailsAddressView = Utils.findRequiredViewAsType(source, R.id.edt_address_details, "field 'mDetailsAddressView'", EditText.class);
    // One lookup serves both the field and the click handler. castView then checks that the same
    // view is a TextView and throws with the quoted description if it is not.
    view = Utils.findRequiredView(source, R.id.edt_cash_pledge, "field 'mCashPledgeView' and method 'onCashPledgeViewClick'");
    target.mCashPledgeView = Utils.castView(view, R.id.edt_cash_pledge, "field 'mCashPledgeView'", TextView.class);
    view2131296427 = view;
    // Calls onCashPledgeViewClick without the view argument, and debouncing drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashPledgeViewClick();
      }
    });
    // Same pattern as the cash pledge view: the brand view is a display field and also triggers
    // onChooseMachineViewClick when tapped.
    view = Utils.findRequiredView(source, R.id.edt_brand, "field 'mBrandView' and method 'onChooseMachineViewClick'");
    target.mBrandView = Utils.castView(view, R.id.edt_brand, "field 'mBrandView'", TextView.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseMachineViewClick();
      }
    });
    target.mSpecialEventsView = Utils.findRequiredViewAsType(source, R.id.edt_special_events, "field 'mSpecialEventsView'", EditText.class);
    target.mRateView = Utils.findRequiredViewAsType(source, R.id.edt_rate, "field 'mRateView'", EditText.class);
    // Same pattern again: the province view is a field and also calls onChooseAdressClick.
    view = Utils.findRequiredView(source, R.id.tv_Provinces, "field 'mProvincesView' and method 'onChooseAdressClick'");
    target.mProvincesView = Utils.castView(view, R.id.tv_Provinces, "field 'mProvincesView'", TextView.class);
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseAdressClick();
      }
    });
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitViewClick'");
    view2131297256 = view;
    // Debouncing keeps a fast double tap from calling onSubmitViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthManuallyFillActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call nulls target here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mPhoneView = null;
    target.mDetailsAddressView = null;
    target.mCashPledgeView = null;
    target.mBrandView = null;
    target.mSpecialEventsView = null;
    target.mRateView = null;
    target.mProvincesView = null;
    target.mTopView = null;
    target.mView = null;

    // Each stored view gets a null listener, which releases the listener objects that reference
    // the activity.
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
  }
}
