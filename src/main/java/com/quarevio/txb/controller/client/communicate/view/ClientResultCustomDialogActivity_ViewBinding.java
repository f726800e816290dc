/*
 * Finds the text field and confirm view of ClientResultCustomDialogActivity, stores the text field
 * on the activity and routes confirm clicks to onConfirmViewClick; unbind clears both.
 */
package com.quarevio.txb.controller.client.communicate.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ClientResultCustomDialogActivity_ViewBinding implements Unbinder {
  private ClientResultCustomDialogActivity target;

  private View confirmView;

  public ClientResultCustomDialogActivity_ViewBinding(ClientResultCustomDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientResultCustomDialogActivity_ViewBinding(final ClientResultCustomDialogActivity target, View source) {
    this.target = target;

    View view;
    // mEditText must be assigned here before any confirm click, because onConfirmViewClick reads
    // it without a null check.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edt_data, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmViewClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable so mEditText can still be cleared after the
    // field is nulled.
    ClientResultCustomDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
