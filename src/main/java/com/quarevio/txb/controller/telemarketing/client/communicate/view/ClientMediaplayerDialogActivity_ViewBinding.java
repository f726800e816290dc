/*
 * Wires the play and stop views of ClientMediaplayerDialogActivity to its onPlayViewClick and
 * onStopViewClick methods through Butter Knife, and removes those listeners on unbind.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ClientMediaplayerDialogActivity_ViewBinding implements Unbinder {
  private ClientMediaplayerDialogActivity target;

  private View view2131296856;

  private View view2131297021;

  @UiThread
  public ClientMediaplayerDialogActivity_ViewBinding(ClientMediaplayerDialogActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientMediaplayerDialogActivity_ViewBinding(final ClientMediaplayerDialogActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.play, "method 'onPlayViewClick'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.stop, "method 'onStopViewClick'");
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No activity fields are cleared here, so no local copy of target is kept; a second call still
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
  }
}
