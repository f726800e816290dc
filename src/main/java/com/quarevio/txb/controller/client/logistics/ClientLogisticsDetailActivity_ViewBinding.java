/*
 * Wires ClientLogisticsDetailActivity to its layout: each @BindView field is set to the view with
 * its id, and the two @OnClick methods are attached as click listeners on their views. The clicked
 * views are kept in fields so unbind can remove their listeners and null every field, after which
 * the binding cannot be used again.
 */
package com.quarevio.txb.controller.client.logistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ClientLogisticsDetailActivity_ViewBinding implements Unbinder {
  private ClientLogisticsDetailActivity target;

  /**
   * Holds the back control so unbind can detach its listener.
   */
  private View view2131297036;

  /**
   * Holds the tracking row so unbind can detach its listener.
   */
  private View view2131296889;

  public ClientLogisticsDetailActivity_ViewBinding(ClientLogisticsDetailActivity target) {
    // Binding from an Activity searches its whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClientLogisticsDetailActivity_ViewBinding(final ClientLogisticsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout that lacks
    // any of these views fails here rather than later with a null.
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
    // mView is a plain View, so it only has to be found and gets no type check.
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mCreatedTimeView = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'mCreatedTimeView'", TextView.class);
    target.mWayBillCodeView = Utils.findRequiredViewAsType(source, R.id.tv_way_bill_code, "field 'mWayBillCodeView'", TextView.class);
    target.mLogisiticsStatusView = Utils.findRequiredViewAsType(source, R.id.tv_logisitics_status, "field 'mLogisiticsStatusView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    view2131297036 = view;
    // DebouncingOnClickListener drops further clicks until the first has been handled, so a quick
    // double tap calls onBackViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_logisitics, "method 'onCheckLogisiticsViewClick'");
    view2131296889 = view;
    // Same debounced wiring for the tracking row, so a fast double tap opens one chooser, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckLogisiticsViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClientLogisticsDetailActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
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

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners that call target.
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
  }
}
