/*
 * Wires the add-client screen: each named field of the activity receives the matching view found
 * under the root, and five views get debounced click listeners that call the activity's handler
 * methods. Views that carry a listener are also held in this binding's own fields, because unbind
 * must reach them again to detach the listeners after the activity's fields are nulled.
 * Construction throws if any required view is missing or has an unexpected class.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ClientAddNewClientActivity_ViewBinding implements Unbinder {
  private ClientAddNewClientActivity target;

  /**
   * Each of these five fields holds one clicked view for the life of the binding; unbind both
   * removes its listener and drops the reference.
   */
  private View view2131296425;

  private View view2131296424;

  private View view2131297065;

  private View view2131297036;

  private View view2131297173;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public ClientAddNewClientActivity_ViewBinding(ClientAddNewClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientAddNewClientActivity_ViewBinding(final ClientAddNewClientActivity target,
      View source) {
    this.target = target;

    View view;
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mNameView'", EditText.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'mPhoneView'", EditText.class);
    target.mDetailsAddressView = Utils.findRequiredViewAsType(source, R.id.edt_address_details, "field 'mDetailsAddressView'", EditText.class);
    // The view is found as a plain View and cast separately, because it becomes both a TextView
    // field and a click source; the message names both uses if the lookup fails.
    view = Utils.findRequiredView(source, R.id.edt_cash_pledge, "field 'mCashPledgeView' and method 'onCashPledgeViewClick'");
    target.mCashPledgeView = Utils.castView(view, R.id.edt_cash_pledge, "field 'mCashPledgeView'", TextView.class);
    view2131296425 = view;
    // The listener captures the final target, which is why it has to be removed on unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashPledgeViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_brand, "field 'mBrandView' and method 'onChooseMachineViewClick'");
    target.mBrandView = Utils.castView(view, R.id.edt_brand, "field 'mBrandView'", TextView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseMachineViewClick();
      }
    });
    target.mSpecialEventsView = Utils.findRequiredViewAsType(source, R.id.edt_special_events, "field 'mSpecialEventsView'", EditText.class);
    target.mRateView = Utils.findRequiredViewAsType(source, R.id.edt_rate, "field 'mRateView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Provinces, "field 'mProvincesView' and method 'onChooseAdressClick'");
    target.mProvincesView = Utils.castView(view, R.id.tv_Provinces, "field 'mProvincesView'", TextView.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseAdressClick();
      }
    });
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    // The back button and the submit button are bound only for clicks and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitViewClick'");
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClientAddNewClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException.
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

    // Listeners are detached because each one still references the activity.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
  }
}
