/*
 * Binds PersonalCenterActivity's four text views, header layout and spacer view by id, and sends
 * back-button clicks to onBackViewClick. unbind nulls each bound field and removes the click
 * listener. The one-argument constructor binds against the window's decor view; the other binds
 * against any given root. Clearing target also marks the binding as released, so a second unbind
 * throws.
 */
package com.quarevio.txb.controller.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View titleBarBackView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Requires the activity's content view to be set already, because the lookups run against the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view is not of the
    // stated type.
    target.mStaffNameView = Utils.findRequiredViewAsType(source, R.id.tv_staffName, "field 'mStaffNameView'", TextView.class);
    target.mDepartmentNameView = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentNameView'", TextView.class);
    target.mRoleNameView = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mRoleNameView'", TextView.class);
    target.mPhoneNumView = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumView'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    titleBarBackView = view;
    // Debouncing ignores rapid repeat taps, so finish is not triggered twice in a row.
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
    PersonalCenterActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStaffNameView = null;
    target.mDepartmentNameView = null;
    target.mRoleNameView = null;
    target.mPhoneNumView = null;
    target.mTopView = null;
    target.mView = null;

    // The listener is removed before the reference is dropped, so the view stops pointing back at
    // the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
