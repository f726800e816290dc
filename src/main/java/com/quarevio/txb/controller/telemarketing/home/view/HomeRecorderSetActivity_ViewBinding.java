/*
 * ButterKnife binding for the recorder settings screen. It stores the directory label, title bar
 * and status-bar spacer found in the given root in the activity's fields. It wires debounced click
 * listeners from the back button and the choose-directory row to their handler methods. unbind
 * clears fields and listeners and throws on a repeat call.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class HomeRecorderSetActivity_ViewBinding implements Unbinder {
  private HomeRecorderSetActivity target;

  private View viewTitleBarBack;

  private View viewChooseDirectory;

  public HomeRecorderSetActivity_ViewBinding(HomeRecorderSetActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public HomeRecorderSetActivity_ViewBinding(final HomeRecorderSetActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw if the id is missing; the quoted text names the field or method in that error.
    target.mDirectoryNameView = Utils.findRequiredViewAsType(source, R.id.tv_directory_name, "field 'mDirectoryNameView'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    viewTitleBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_directory, "method 'onChooseDirectoryViewClick'");
    viewChooseDirectory = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so only one file list screen opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseDirectoryViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeRecorderSetActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDirectoryNameView = null;
    target.mTopView = null;
    target.mView = null;

    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewChooseDirectory.setOnClickListener(null);
    viewChooseDirectory = null;
  }
}
