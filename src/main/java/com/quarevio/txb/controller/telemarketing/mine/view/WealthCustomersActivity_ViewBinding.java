/*
 * Binds WealthCustomersActivity's four view fields and routes clicks on the back and share views
 * to its onClick. The clicks go through ButterKnife's DebouncingOnClickListener, which drops rapid
 * repeat clicks. unbind clears the fields and both listeners exactly once, and a second call
 * throws.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class WealthCustomersActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a repeated call.
     */
    private WealthCustomersActivity target;

    /**
     * Both clicked views are kept only so unbind can detach their listeners.
     */
    private View view2131297060;
    private View view2131296988;

    @UiThread
    public WealthCustomersActivity_ViewBinding(WealthCustomersActivity target) {
        // The window's decor view is used as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WealthCustomersActivity_ViewBinding(final WealthCustomersActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has the wrong type, using the description string
        // in the message.
        target.bgCodeLinear = Utils.findRequiredViewAsType(source, R.id.bgCodeLinear, "field 'bgCodeLinear'", LinearLayout.class);
        target.bgCode = Utils.findRequiredViewAsType(source, R.id.bgCode, "field 'bgCode'", ImageView.class);
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
        view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onClick'");
        view2131297060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareCode, "method 'onClick'");
        view2131296988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WealthCustomersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgCodeLinear = null;
        target.bgCode = null;
        target.mTopView = null;
        target.mView = null;

        view2131297060.setOnClickListener(null);
        view2131297060 = null;
        view2131296988.setOnClickListener(null);
        view2131296988 = null;
    }
}
