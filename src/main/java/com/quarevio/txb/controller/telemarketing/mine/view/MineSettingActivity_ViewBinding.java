/*
 * Connects the settings activity to its layout: it finds the header views and sets debounced click
 * listeners on five views, each calling one handler method of MineSettingActivity. Each clicked
 * view is kept in a field so unbind can detach its listener. unbind clears everything and throws
 * if called a second time.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  private MineSettingActivity target;

  /**
   * Each of these view fields holds one clicked view so unbind can detach its listener; they are
   * set in the constructor and cleared in unbind.
   */
  private View view2131296908;

  private View view2131297060;

  private View view2131296897;

  private View view2131296905;

  private View view2131296916;

  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // Lookups search the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    // Each row is required: a missing id in the layout throws here, and no listeners are set after
    // it.
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_center, "method 'onHelpCenterViewClick'");
    view2131296908 = view;
    // The debounced listener ignores a quick second tap, so one tap opens the help center only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpCenterViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onChangePwdViewClick'");
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePwdViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "method 'onFeedBackViewClick'");
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_agreement, "method 'onPrivacyAgreementViewClick'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyAgreementViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;

    // Every stored view has its listener set to null, so no row keeps a reference to the finished
    // activity.
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
  }
}
