/*
 * Binds MineFragment's four view fields and wires nine clickable views to its handlers, each
 * through a DebouncingOnClickListener. The name text and the logout text are both a field and a
 * click target, so one lookup serves both. Each clickable view is kept in its own field so unbind
 * can remove its listener. unbind then clears the fragment's fields and refuses a second call.
 */
package com.quarevio.txb.controller.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * This and the following eight fields each hold one clickable view, only so that unbind can
   * remove its listener.
   */
  private View view7f0900ed;

  private View view7f090193;

  private View view7f090282;

  private View view7f090285;

  private View view7f090278;

  private View view7f090288;

  private View view7f09027f;

  private View view7f09027c;

  private View view7f09027a;

  /**
   * Takes the root inflated in onCreateView, so every id must exist in fragment_my or the lookup
   * throws.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mImageView'", ImageView.class);
    // castView checks the type of the view already found, so one lookup fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.homeUserName, "field 'homeUserName' and method 'onLoginViewClick'");
    target.homeUserName = Utils.castView(view, R.id.homeUserName, "field 'homeUserName'", TextView.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginViewClick();
      }
    });
    // castView throws unless the layout declares ll_login_out as a TextView, even though its id
    // suggests a layout container.
    view = Utils.findRequiredView(source, R.id.ll_login_out, "field 'mShowLoginOutView' and method 'onLoginOutViewClick'");
    target.mShowLoginOutView = Utils.castView(view, R.id.ll_login_out, "field 'mShowLoginOutView'", TextView.class);
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginOutViewClick();
      }
    });
    // Display only: it shows the version text set in init and gets no listener.
    target.mLocalVersionView = Utils.findRequiredViewAsType(source, R.id.tv_local_version, "field 'mLocalVersionView'", TextView.class);
    // The menu rows below are not stored on the fragment; each is kept here only to receive a
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_help_center, "method 'onHelpCenterViewClick'");
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpCenterViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_official, "method 'onOfficialViewClick'");
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfficialViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onChangePwdViewClick'");
    view7f090278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePwdViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_center, "method 'onPersonalCenterViewClick'");
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalCenterViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "method 'onFeedBackViewClick'");
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complaint, "method 'onComplaintViewClick'");
    view7f09027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplaintViewClick();
      }
    });
    // Each accepted tap on this row starts a new version request through onCheckVersion.
    view = Utils.findRequiredView(source, R.id.rl_check_new_version, "method 'onCheckVersion'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckVersion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.homeUserName = null;
    target.mShowLoginOutView = null;
    target.mLocalVersionView = null;

    // Removing the listeners stops the views from calling into the fragment through the anonymous
    // listeners after unbind.
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f09027c.setOnClickListener(null);
    view7f09027c = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
