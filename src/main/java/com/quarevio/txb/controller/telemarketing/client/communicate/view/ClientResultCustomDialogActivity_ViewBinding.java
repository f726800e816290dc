/*
 * Binds ClientResultCustomDialogActivity through Butter Knife: the edit text is stored on
 * mEditText, and clicks on the confirm and cancel views go to onConfirmViewClick and
 * onCancelViewClick. unbind nulls the edit text field, detaches both listeners and may run only
 * once.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ClientResultCustomDialogActivity_ViewBinding implements Unbinder {
  private ClientResultCustomDialogActivity target;

  private View view2131297144;

  private View view2131297135;

  @UiThread
  public ClientResultCustomDialogActivity_ViewBinding(ClientResultCustomDialogActivity target) {
    // Searches the window's decor view, so the activity's layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientResultCustomDialogActivity_ViewBinding(
      final ClientResultCustomDialogActivity target, View source) {
    this.target = target;

    View view;
    // Must be set before any click can arrive, because both click handlers read mEditText.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edt_data, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmViewClick'");
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelViewClick'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientResultCustomDialogActivity target = this.target;
    // A second unbind throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    // Detaching the listeners releases the activity they hold.
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
  }
}
