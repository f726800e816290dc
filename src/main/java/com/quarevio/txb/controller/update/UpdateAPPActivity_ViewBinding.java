/*
 * Binds UpdateAPPActivity's views. The constructor finds the updateAppContent TextView and the
 * update button inside a source view, which defaults to the window's decor view. Debounced clicks
 * on the button go to onClick along with the clicked view. unbind releases the field and the
 * listener, and it throws if called a second time.
 */
package com.quarevio.txb.controller.update;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class UpdateAPPActivity_ViewBinding implements Unbinder {
  private UpdateAPPActivity target;

  private View view2131297290;

  public UpdateAPPActivity_ViewBinding(UpdateAPPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAPPActivity_ViewBinding(final UpdateAPPActivity target, View source) {
    this.target = target;

    View view;
    target.updateAppContent = Utils.findRequiredViewAsType(source, R.id.updateAppContent, "field 'updateAppContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updateApp, "method 'onClick'");
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick compare the view id with the update button.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAPPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateAppContent = null;

    view2131297290.setOnClickListener(null);
    view2131297290 = null;
  }
}
