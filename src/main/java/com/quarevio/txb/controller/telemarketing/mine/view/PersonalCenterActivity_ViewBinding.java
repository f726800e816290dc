/*
 * Binds PersonalCenterActivity's view fields to views found by id under a root view, and routes
 * taps on the back and submit views to onBackViewClick and onSubmitViewClick. The two click views
 * are kept in fields so unbind can detach their listeners. unbind then nulls every bound field and
 * can run only once.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
    private PersonalCenterActivity target;

    private View backView;
    private View submitView;

    /**
     * Uses the window's decor view as the search root, so the activity's content layout must
     * already be set when this runs.
     */
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        View view;
        target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameView'", EditText.class);
        target.mStaffNameView = Utils.findRequiredViewAsType(source, R.id.tv_staffName, "field 'mStaffNameView'", TextView.class);
        target.mDepartmentNameView = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentNameView'", TextView.class);
        target.mRoleNameView = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mRoleNameView'", TextView.class);
        target.mPhoneNumView = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumView'", EditText.class);
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
        target.mEamilNumView = Utils.findRequiredViewAsType(source, R.id.tv_eamil_num, "field 'mEamilNumView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
        backView = view;
        // DebouncingOnClickListener filters rapid repeated taps; a tap it accepts calls the
        // activity's method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitViewClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        PersonalCenterActivity target = this.target;
        // target is cleared just below, so a second unbind fails here instead of touching fields
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserNameView = null;
        target.mStaffNameView = null;
        target.mDepartmentNameView = null;
        target.mRoleNameView = null;
        target.mPhoneNumView = null;
        target.mTopView = null;
        target.mView = null;
        target.mEamilNumView = null;

        // The listeners are removed so the views stop holding references back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
