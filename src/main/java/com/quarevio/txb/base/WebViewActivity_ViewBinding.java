/*
 * Assigns WebViewActivity's title bar, title text and full-screen WebView from their layout ids,
 * and sends back-view clicks to OnBackViewClick through a debouncing listener that ignores rapid
 * repeated clicks. The one-argument constructor binds against the window's decor view, so the
 * content view must already be set. unbind nulls every field, removes the click listener and
 * throws if it is called twice.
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

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * The back view is held here so unbind can detach its listener; the activity itself has no field
   * for it.
   */
  private View titleBarBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    // The WebView comes from the id fullWebView, unlike the privacy-policy binding, which uses
    // tv_content.
    target.webView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'webView'", WebView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'OnBackViewClick'");
    titleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A null target means unbind has already run, so the second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;
    target.webView = null;
    target.mTitleView = null;

    // Removing the listener ends the reference the click handler held to the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
