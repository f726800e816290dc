/*
 * Connects a ClientActivity to its views. The constructor finds titleBarView and the back control
 * inside a source view, which defaults to the window's decor view. It then attaches a debounced
 * click listener that calls onBackViewClick. unbind drops these links and can succeed only once.
 */
package com.quarevio.txb.controller.telemarketing.professionalwork.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ClientActivity_ViewBinding implements Unbinder {
  private ClientActivity target;

  private View view2131297060;

  public ClientActivity_ViewBinding(ClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientActivity_ViewBinding(final ClientActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClientActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
  }
}
