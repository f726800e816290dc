/*
 * Connects ClientAuditFragment's tab strip and pager fields to their views in the inflated layout,
 * and clears them again on unbind. findRequiredViewAsType fails with the quoted field name if an
 * id is missing or holds the wrong type.
 */
package com.quarevio.txb.controller.telemarketing.client.audit;

import android.support.v4.view.ViewPager;
import android.view.View;

import april.yun.ISlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ClientAuditFragment_ViewBinding implements Unbinder {
    private ClientAuditFragment target;

    public ClientAuditFragment_ViewBinding(ClientAuditFragment target, View source) {
        this.target = target;

        target.mISlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pst_fragment_safeT_fragment_safeTy, "field 'mISlidingTabStrip'", ISlidingTabStrip.class);
        target.mPagerView = Utils.findRequiredViewAsType(source, R.id.vp_fragment_safeTy, "field 'mPagerView'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ClientAuditFragment target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mISlidingTabStrip = null;
        target.mPagerView = null;
    }
}
