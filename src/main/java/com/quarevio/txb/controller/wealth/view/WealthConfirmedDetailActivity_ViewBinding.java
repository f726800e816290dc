/*
 * Connects WealthConfirmedDetailActivity's annotated fields and back-button handler to views under
 * a root, and undoes that on unbind. The constructor looks up each view by id and assigns it
 * straight into the activity's package-private fields. It then attaches a click listener to
 * titleBarBack that calls onBackViewClick. That back view is kept so unbind can detach the
 * listener and drop every view reference, after which the binding cannot be used again.
 */
package com.quarevio.txb.controller.wealth.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class WealthConfirmedDetailActivity_ViewBinding implements Unbinder {
    private WealthConfirmedDetailActivity target;

    private View titleBarBackView;

    public WealthConfirmedDetailActivity_ViewBinding(WealthConfirmedDetailActivity target) {
        // Without an explicit root, lookups run against the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WealthConfirmedDetailActivity_ViewBinding(final WealthConfirmedDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is absent or the
        // view is not of the requested type, so the layout and these fields must stay in sync.
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mNameView'", TextView.class);
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'mPhoneView'", TextView.class);
        target.mAddressHeaderView = Utils.findRequiredViewAsType(source, R.id.edt_addressHead, "field 'mAddressHeaderView'", TextView.class);
        target.mAddressView = Utils.findRequiredViewAsType(source, R.id.edt_address_details, "field 'mAddressView'", TextView.class);
        target.mBrandMessView = Utils.findRequiredViewAsType(source, R.id.edt_brand, "field 'mBrandMessView'", TextView.class);
        target.mSpecialEventsView = Utils.findRequiredViewAsType(source, R.id.edt_special_events, "field 'mSpecialEventsView'", TextView.class);
        target.mCashPledgeView = Utils.findRequiredViewAsType(source, R.id.edt_cash_pledge, "field 'mCashPledgeView'", TextView.class);
        target.mRateView = Utils.findRequiredViewAsType(source, R.id.edt_rate, "field 'mRateView'", TextView.class);
        target.mPrincipalName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mPrincipalName'", TextView.class);
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");

        View view;

        view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
        titleBarBackView = view;
        // Butter Knife's debouncing listener ignores a repeat click that arrives before the first
        // one's reset runs, so a fast double tap on back calls onBackViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackViewClick();
            }
        });

    }

    @Override
    public void unbind() {
        WealthConfirmedDetailActivity target = this.target;
        // A second unbind throws instead of passing silently, because target was nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameView = null;
        target.mPhoneView = null;
        target.mAddressHeaderView = null;
        target.mAddressView = null;
        target.mBrandMessView = null;
        target.mSpecialEventsView = null;
        target.mCashPledgeView = null;
        target.mRateView = null;
        target.mPrincipalName = null;
        target.mTopView = null;
        target.mView = null;

        // Removing the listener stops the back view from keeping the activity reachable through
        // the anonymous listener class.
        titleBarBackView.setOnClickListener(null);
        titleBarBackView = null;
    }
}
