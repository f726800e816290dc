/*
 * Connects the two buttons of AddPhoneApplyDialogActivity's layout to its click methods:
 * tv_confirm calls onConfirmViewClick and tv_cancel calls onCancelViewClick. Both views are kept
 * in fields so that unbind can remove their listeners. After unbind the binding cannot be used
 * again.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class AddPhoneApplyDialogActivity_ViewBinding implements Unbinder {
    private AddPhoneApplyDialogActivity target;

    private View view2131297144;

    private View view2131297135;

    public AddPhoneApplyDialogActivity_ViewBinding(AddPhoneApplyDialogActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddPhoneApplyDialogActivity_ViewBinding(final AddPhoneApplyDialogActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmViewClick'");
        view2131297144 = view;
        // The debouncing listener filters rapid repeated taps, which limits duplicate submissions
        // from a double tap on confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelViewClick'");
        view2131297135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because the target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listeners releases the anonymous classes that hold the activity.
        view2131297144.setOnClickListener(null);
        view2131297144 = null;
        view2131297135.setOnClickListener(null);
        view2131297135 = null;
    }
}
