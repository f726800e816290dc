/*
 * Assigns MinePrivacyPolicyActivity's title bar and WebView fields from their layout ids, and
 * routes clicks on the back view to the activity's onBackViewclick. The click goes through Butter
 * Knife's DebouncingOnClickListener, which ignores rapid repeated clicks. unbind nulls the fields,
 * detaches the listener and forbids a second call.
 */
package com.quarevio.txb.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class MinePrivacyPolicyActivity_ViewBinding implements Unbinder {
  private MinePrivacyPolicyActivity target;

  /**
   * The back view is kept here, not in the activity, so that unbind can later remove its click
   * listener.
   */
  private View titleBarBackView;

  @UiThread
  public MinePrivacyPolicyActivity_ViewBinding(MinePrivacyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePrivacyPolicyActivity_ViewBinding(final MinePrivacyPolicyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'mTitleView'", TextView.class);
    // The WebView field is bound to the id tv_content.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewclick'");
    titleBarBackView = view;
    // The listener captures the target, so it keeps the activity reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewclick();
      }
    });
  }

  @Override
  public void unbind() {
    MinePrivacyPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;
    target.mTitleView = null;
    target.webView = null;

    // Clearing the listener drops the last reference this binding holds to the activity through
    // the click handler.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
