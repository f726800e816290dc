/*
 * Connects a ClientLogisticsDetailActivity to its layout. The constructor looks up each required
 * view by id, casts it and stores it in the activity's fields, then attaches click listeners that
 * call the activity's copy, back and check-logistics handlers. The three clicked views are also
 * kept in this object's own fields so that unbind can detach their listeners later. unbind may run
 * only once after binding; it clears every field it set and removes the listeners.
 */
package com.quarevio.txb.controller.telemarketing.client.logistics.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ClientLogisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ClientLogisticsDetailActivity target;

  /**
   * Holds the copy view so unbind can remove its click listener; the two view fields below do the
   * same for the back and check-logistics views.
   */
  private View view7f090724;

  private View view7f090792;

  private View view7f090581;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public ClientLogisticsDetailActivity_ViewBinding(ClientLogisticsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientLogisticsDetailActivity_ViewBinding(final ClientLogisticsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.mTitleNameView = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'mTitleNameView'", TextView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mNameView'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'mPhoneView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.edt_address_details, "field 'mAddressView'", TextView.class);
    target.mBrandMessView = Utils.findRequiredViewAsType(source, R.id.edt_brand, "field 'mBrandMessView'", TextView.class);
    target.mSpecialEventsView = Utils.findRequiredViewAsType(source, R.id.edt_special_events, "field 'mSpecialEventsView'", TextView.class);
    target.mCashPledgeView = Utils.findRequiredViewAsType(source, R.id.edt_cash_pledge, "field 'mCashPledgeView'", TextView.class);
    target.mRateView = Utils.findRequiredViewAsType(source, R.id.edt_rate, "field 'mRateView'", TextView.class);
    target.mPrincipalName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mPrincipalName'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mCreatedTimeView = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'mCreatedTimeView'", TextView.class);
    target.mWayBillCodeView = Utils.findRequiredViewAsType(source, R.id.tv_way_bill_code, "field 'mWayBillCodeView'", TextView.class);
    target.mLogisiticsStatusView = Utils.findRequiredViewAsType(source, R.id.tv_logisitics_status, "field 'mLogisiticsStatusView'", TextView.class);
    // The copy view is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mCopyView' and method 'onCopyViewClick'");
    target.mCopyView = Utils.castView(view, R.id.tv_copy, "field 'mCopyView'", TextView.class);
    view7f090724 = view;
    // DebouncingOnClickListener forwards clicks to doClick but suppresses rapid repeat clicks, so
    // a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyViewClick();
      }
    });
    target.mShowMahcineNumberView = Utils.findRequiredViewAsType(source, R.id.rl_show_machine_number, "field 'mShowMahcineNumberView'", RelativeLayout.class);
    target.mMachineNumberView = Utils.findRequiredViewAsType(source, R.id.tv_machine_number, "field 'mMachineNumberView'", TextView.class);
    target.mShowActivationView = Utils.findRequiredViewAsType(source, R.id.rl_show_activation, "field 'mShowActivationView'", RelativeLayout.class);
    target.mShowLineView = Utils.findRequiredView(source, R.id.view_show_activation_line, "field 'mShowLineView'");
    target.mActivationNameView = Utils.findRequiredViewAsType(source, R.id.tv_activation_name, "field 'mActivationNameView'", TextView.class);
    target.mShowLogisiticsTimeView = Utils.findRequiredViewAsType(source, R.id.rl_show_logistics_time, "field 'mShowLogisiticsTimeView'", RelativeLayout.class);
    target.mShowLineView2 = Utils.findRequiredView(source, R.id.view_show_line2, "field 'mShowLineView2'");
    target.mLogisiticsTimeView = Utils.findRequiredViewAsType(source, R.id.tv_logisitics_time, "field 'mLogisiticsTimeView'", TextView.class);
    // The back button and the check-logistics row have no field in the activity; only their click
    // handlers are bound.
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    view7f090792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_logisitics, "method 'onCheckLogisiticsViewClick'");
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckLogisiticsViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClientLogisticsDetailActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleNameView = null;
    target.mNameView = null;
    target.mPhoneView = null;
    target.mAddressView = null;
    target.mBrandMessView = null;
    target.mSpecialEventsView = null;
    target.mCashPledgeView = null;
    target.mRateView = null;
    target.mPrincipalName = null;
    target.mTopView = null;
    target.mView = null;
    target.mCreatedTimeView = null;
    target.mWayBillCodeView = null;
    target.mLogisiticsStatusView = null;
    target.mCopyView = null;
    target.mShowMahcineNumberView = null;
    target.mMachineNumberView = null;
    target.mShowActivationView = null;
    target.mShowLineView = null;
    target.mActivationNameView = null;
    target.mShowLogisiticsTimeView = null;
    target.mShowLineView2 = null;
    target.mLogisiticsTimeView = null;

    // The anonymous listeners hold the activity through the final target parameter, so they are
    // detached here along with the fields.
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
    view7f090792.setOnClickListener(null);
    view7f090792 = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
  }
}
