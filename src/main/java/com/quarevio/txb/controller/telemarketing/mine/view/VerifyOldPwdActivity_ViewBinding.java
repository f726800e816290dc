/*
 * Connects VerifyOldPwdActivity's five view fields to their layout ids and routes clicks on the
 * back and verify views to onBackViewClick and onVerifyViewClick. Clicks pass through
 * DebouncingOnClickListener, which drops repeat clicks fired in quick succession and so limits
 * duplicate verify requests. The clicked views are kept so unbind can detach their listeners.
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

public class VerifyOldPwdActivity_ViewBinding implements Unbinder {
  private VerifyOldPwdActivity target;

  private View titleBarBackView;

  private View tvVerifyView;

  public VerifyOldPwdActivity_ViewBinding(VerifyOldPwdActivity target) {
    // Without an explicit root, the activity's window decor view is searched, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyOldPwdActivity_ViewBinding(final VerifyOldPwdActivity target, View source) {
    this.target = target;

    target.mAccountView = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'mAccountView'", TextView.class);
    target.mOldPwdView = Utils.findRequiredViewAsType(source, R.id.edt_old_pwd, "field 'mOldPwdView'", EditText.class);
    target.mNewPwdView = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'mNewPwdView'", EditText.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    View view;
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    titleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify, "method 'onVerifyViewClick'");
    tvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyOldPwdActivity target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountView = null;
    target.mOldPwdView = null;
    target.mNewPwdView = null;
    target.mTopView = null;
    target.mView = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
  }
}
