/*
 * Connects HomeRecorderSetActivity to its layout by filling three of its view fields and sending
 * taps on the back view and the directory chooser to the activity's own handlers. unbind() undoes
 * all of it. The Unbinder is single-use: once unbind() has cleared target, a second call throws.
 */
package com.quarevio.txb.controller.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class HomeRecorderSetActivity_ViewBinding implements Unbinder {
  private HomeRecorderSetActivity target;

  /**
   * These references are kept so that unbind() can detach the click listeners it set here.
   */
  private View viewTitleBarBack;

  private View viewChooseDirectory;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public HomeRecorderSetActivity_ViewBinding(HomeRecorderSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeRecorderSetActivity_ViewBinding(final HomeRecorderSetActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is missing or the view has the wrong type,
    // and the quoted text names the field or method in that error.
    target.mDirectoryNameView = Utils.findRequiredViewAsType(source, R.id.tv_directory_name, "field 'mDirectoryNameView'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    viewTitleBarBack = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still pending, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_directory, "method 'onChooseDirectoryViewClick'");
    viewChooseDirectory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseDirectoryViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeRecorderSetActivity target = this.target;
    // target is cleared before the fields are nulled, so this check is what makes a repeated
    // unbind() fail.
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
