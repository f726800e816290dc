/*
 * Connects a MineFragment to its inflated layout. The constructor finds each required view by id
 * in the source view and stores four of them in the fragment's fields. It also attaches debounced
 * click listeners that pass taps on to seven fragment handler methods. The clickable views are
 * kept here as well, so that unbind can detach their listeners and drop every reference, which it
 * allows only once per binding.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

// 用于绑定XML控件和事件
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * These views are kept only so that unbind can remove the click listeners set on them. The
   * fragment holds its own field references separately.
   */
  private View homeUserNameView;
  private View loginOutView;
  private View officialView;
  private View settingView;
  private View personalCenterView;
  private View complaintView;
  private View checkVersionView;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mImageView'", ImageView.class);
    // This view is both a fragment field and a click source, so it is looked up once, cast for the
    // field, and reused for the listener. The description string names the field and method in the
    // error raised if the id is not in the layout.
    View view = Utils.findRequiredView(source, R.id.homeUserName, "field 'homeUserName' and method 'onLoginViewClick'");
    target.homeUserName = Utils.castView(view, R.id.homeUserName, "field 'homeUserName'", TextView.class);
    homeUserNameView = view;
    // DebouncingOnClickListener suppresses closely repeated clicks, so a rapid double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_out, "field 'mShowLoginOutView' and method 'onLoginOutViewClick'");
    target.mShowLoginOutView = Utils.castView(view, R.id.ll_login_out, "field 'mShowLoginOutView'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginOutViewClick();
      }
    });
    target.mLocalVersionView = Utils.findRequiredViewAsType(source, R.id.tv_local_version, "field 'mLocalVersionView'", TextView.class);
    // From here on the views are only click sources, so no fragment field is assigned and only the
    // local reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_official, "method 'onOfficialViewClick'");
    officialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfficialViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onSettingViewClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_center, "method 'onPersonalCenterViewClick'");
    personalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalCenterViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complaint, "method 'onComplaintViewClick'");
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplaintViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_new_version, "method 'onCheckVersion'");
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckVersion();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing, because the first call already
    // cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.homeUserName = null;
    target.mShowLoginOutView = null;
    target.mLocalVersionView = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into a fragment that is no longer bound.
    homeUserNameView.setOnClickListener(null);
    homeUserNameView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    officialView.setOnClickListener(null);
    officialView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    personalCenterView.setOnClickListener(null);
    personalCenterView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
  }
}
