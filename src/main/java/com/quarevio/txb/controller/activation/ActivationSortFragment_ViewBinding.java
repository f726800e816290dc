/*
 * Connects ActivationSortFragment's fields to views in the inflated layout and sends clicks on the
 * two radio buttons and the filter icon to its handlers. The constructor does all lookups, and
 * unbind undoes them once.
 */
package com.quarevio.txb.controller.activation;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.NoScrollViewPager;

/**
 * Keeps references to the three clicked views so unbind can detach their listeners.
 */
public class ActivationSortFragment_ViewBinding implements Unbinder {
    private ActivationSortFragment target;

    private View rbCommunicateView;
    private View rbAuditView;
    private View ivFiltrateView;

    public ActivationSortFragment_ViewBinding(final ActivationSortFragment target, View source) {
        this.target = target;

        // findRequiredView looks the id up in source; the text names the field it fills, for the
        // error raised when the id is absent.
        target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
        target.mainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mainRadiogroup'", RadioGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'viewPager'", NoScrollViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rb_communicate, "method 'onCommunicateViewClick'");
        rbCommunicateView = view;
        // A DebouncingOnClickListener passes the click on through doClick, so
        // target.onCommunicateViewClick runs from here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommunicateViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_audit, "method 'onAuditViewClick'");
        rbAuditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAuditViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_filtrate, "method 'onFiltrateViewClick'");
        ivFiltrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFiltrateViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        ActivationSortFragment target = this.target;
        // target is cleared before any other step, so a second unbind finds null and throws rather
        // than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the old layout.
        target.mView = null;
        target.mainRadiogroup = null;
        target.viewPager = null;

        // Each listener is detached before its reference is dropped, so clicks on the old views
        // can no longer reach the fragment.
        rbCommunicateView.setOnClickListener(null);
        rbCommunicateView = null;
        rbAuditView.setOnClickListener(null);
        rbAuditView = null;
        ivFiltrateView.setOnClickListener(null);
        ivFiltrateView = null;
    }
}
