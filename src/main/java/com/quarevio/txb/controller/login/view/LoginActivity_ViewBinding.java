/*
 * Connects a LoginActivity to its layout. The constructor looks up each required view in the
 * source tree and stores it in the activity's fields. It also attaches debounced click listeners
 * that forward to four handler methods, and unbind reverses all of this. The one-argument
 * constructor uses the window's decor view as the source, so the activity's content must already
 * be set when it runs.
 */
package com.quarevio.txb.controller.login.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of the four views below is kept only so unbind can detach its click listener again.
   */
  private View view7f090324;

  private View view7f0901bb;

  private View view7f0901bc;

  private View view7f09032b;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.loginAccount = Utils.findRequiredViewAsType(source, R.id.loginAccount, "field 'loginAccount'", EditText.class);
    target.loginPassWord = Utils.findRequiredViewAsType(source, R.id.loginPassWord, "field 'loginPassWord'", EditText.class);
    // The field loginLook is bound to R.id.loginLookImage, while the id R.id.loginLook is a
    // separate view wired below to onShowPwdViewClick.
    target.loginLook = Utils.findRequiredViewAsType(source, R.id.loginLookImage, "field 'loginLook'", ImageView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_authority, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    view7f090324 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been released on the main thread, so a rapid double tap calls onBackViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginDetele, "method 'onDeleteViewClick'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginLook, "method 'onShowPwdViewClick'");
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPwdViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toLogin, "method 'onLoginViewClick'");
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginAccount = null;
    target.loginPassWord = null;
    target.loginLook = null;
    target.mTopView = null;
    target.mView = null;
    target.mRecyclerView = null;

    // Removing the listeners stops each view from holding an anonymous listener that captures the
    // activity.
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
  }
}
