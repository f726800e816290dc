/*
 * Connects WealthCheckPendingDetailsActivity's annotated fields and click methods to the views of
 * its layout, and undoes this in unbind. The constructor looks up each id under the source view,
 * assigns the result to the activity's field, and keeps the three clickable views in fields so
 * unbind can remove their listeners. Clicks reach the activity's onRejectViewClick,
 * onSureViewClick and onBackViewClick through DebouncingOnClickListener.
 */
package com.quarevio.txb.controller.wealth.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class WealthCheckPendingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private WealthCheckPendingDetailsActivity target;

  /**
   * view2131297060 holds the back button, view2131297232 the reject button and view2131297256 the
   * submit button; they are kept only so unbind can detach their listeners.
   */
  private View view2131297060;

  private View view2131297232;

  private View view2131297256;

  @UiThread
  public WealthCheckPendingDetailsActivity_ViewBinding(WealthCheckPendingDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WealthCheckPendingDetailsActivity_ViewBinding(final WealthCheckPendingDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing or the view has the
    // wrong type, so the layout and these fields must stay in step.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mNameView'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'mPhoneView'", TextView.class);
    target.mAddressHeaderView = Utils.findRequiredViewAsType(source, R.id.edt_addressHead, "field 'mAddressHeaderView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.edt_address_details, "field 'mAddressView'", TextView.class);
    target.mBrandMessView = Utils.findRequiredViewAsType(source, R.id.edt_brand, "field 'mBrandMessView'", TextView.class);
    target.mSpecialEventsView = Utils.findRequiredViewAsType(source, R.id.edt_special_events, "field 'mSpecialEventsView'", TextView.class);
    target.mCashPledgeView = Utils.findRequiredViewAsType(source, R.id.edt_cash_pledge, "field 'mCashPledgeView'", TextView.class);
    target.mRateView = Utils.findRequiredViewAsType(source, R.id.edt_rate, "field 'mRateView'", TextView.class);
    target.mPrincipalName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mPrincipalName'", TextView.class);
    target.mShowBtnView = Utils.findRequiredViewAsType(source, R.id.ll_show_btn, "field 'mShowBtnView'", LinearLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    // mView is declared as a plain View, so it is found without a type check.
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onRejectViewClick'");
    view2131297232 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity,
    // which limits double submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSureViewClick'");
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthCheckPendingDetailsActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference the activity holds to its bound views.
    target.mNameView = null;
    target.mPhoneView = null;
    target.mAddressHeaderView = null;
    target.mAddressView = null;
    target.mBrandMessView = null;
    target.mSpecialEventsView = null;
    target.mCashPledgeView = null;
    target.mRateView = null;
    target.mPrincipalName = null;
    target.mShowBtnView = null;
    target.mTopView = null;
    target.mView = null;

    // Each listener is removed before its reference is dropped, so a late click can no longer
    // reach the activity.
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
  }
}
