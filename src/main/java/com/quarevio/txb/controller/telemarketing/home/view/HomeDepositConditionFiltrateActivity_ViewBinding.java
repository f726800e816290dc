/*
 * Connects HomeDepositConditionFiltrateActivity to its layout: the constructor looks up each
 * required view by id, fills the activity's view fields and attaches debounced click listeners
 * that call the activity's handlers, and unbind undoes this. The one-argument constructor searches
 * from the window's decor view, so the layout must already be inflated. Views carrying a listener
 * are also kept in fields so unbind can detach them.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class HomeDepositConditionFiltrateActivity_ViewBinding implements Unbinder {
    private HomeDepositConditionFiltrateActivity target;

    /**
     * Views holding click listeners, remembered so unbind can clear them.
     */
    private View view2131297080;
    private View view2131297079;
    private View view2131297174;
    private View view2131297175;

    @UiThread
    public HomeDepositConditionFiltrateActivity_ViewBinding(HomeDepositConditionFiltrateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeDepositConditionFiltrateActivity_ViewBinding(final HomeDepositConditionFiltrateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method for that failure message.
        view = Utils.findRequiredView(source, R.id.transactionStartingTime, "field 'tranStartingTime' and method 'ontransactionStartingTimeClick'");
        target.tranStartingTime = Utils.castView(view, R.id.transactionStartingTime, "field 'tranStartingTime'", TextView.class);
        view2131297080 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling the activity handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontransactionStartingTimeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.transactionEndingTime, "field 'tranEndingTime' and method 'ontransactionEndingTimeClick'");
        target.tranEndingTime = Utils.castView(view, R.id.transactionEndingTime, "field 'tranEndingTime'", TextView.class);
        view2131297079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontransactionEndingTimeClick();
            }
        });
        // These three views get no listener, so only the activity fields hold them and unbind just
        // nulls those.
        target.mfiltRateElseView = Utils.findRequiredViewAsType(source, R.id.filtrateElse, "field 'mfiltRateElseView'", LinearLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_choose_result, "field 'mRecyclerView'", RecyclerView.class);
        view2131297174 = Utils.findRequiredView(source, R.id.tv_filtrate_clean, "method 'onfiltrateCleanClick'");
        view2131297174.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onfiltrateCleanClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filtrate_sure, "method 'onFiltrateSureClick'");
        view2131297175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFiltrateSureClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeDepositConditionFiltrateActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tranStartingTime = null;
        target.tranEndingTime = null;
        target.mfiltRateElseView = null;
        target.mView = null;
        target.mRecyclerView = null;

        // Listeners are removed so the views no longer reference the activity through them.
        view2131297080.setOnClickListener(null);
        view2131297080 = null;
        view2131297079.setOnClickListener(null);
        view2131297079 = null;
        view2131297174.setOnClickListener(null);
        view2131297174 = null;
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
    }
}
