/*
 * Routes clicks on the play and stop views of ClientMediaplayerDialogActivity to onPlayViewClick
 * and onStopViewClick through debounced listeners, and detaches both listeners on unbind.
 */
package com.quarevio.txb.controller.client.communicate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ClientMediaplayerDialogActivity_ViewBinding implements Unbinder {
  private ClientMediaplayerDialogActivity target;

  private View playView;

  private View stopView;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set or
   * the required lookups throw.
   */
  public ClientMediaplayerDialogActivity_ViewBinding(ClientMediaplayerDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientMediaplayerDialogActivity_ViewBinding(final ClientMediaplayerDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.play, "method 'onPlayViewClick'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.stop, "method 'onStopViewClick'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStopViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nothing is written onto the activity, so unlike the other unbind methods this one needs no
    // local copy of target before clearing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    playView.setOnClickListener(null);
    playView = null;
    stopView.setOnClickListener(null);
    stopView = null;
  }
}
