/*
 * Connects InvitingCustomersActivity's three view fields and routes clicks on the back, link-share
 * and QR-share views to its onClick, then undoes all of it in unbind. Views are looked up under
 * the given root view; the one-argument constructor takes that root from the activity window's
 * decor view.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class InvitingCustomersActivity_ViewBinding implements Unbinder {
  private InvitingCustomersActivity target;

  /**
   * Each of these fields keeps a clicked view so that unbind can detach its listener.
   */
  private View view2131297060;

  private View view2131296989;

  private View view2131296988;

  @UiThread
  public InvitingCustomersActivity_ViewBinding(InvitingCustomersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitingCustomersActivity_ViewBinding(final InvitingCustomersActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, so a layout change shows up here rather than as a later null.
    target.titleBarView = Utils.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.bgCodeLinear = Utils.findRequiredViewAsType(source, R.id.bgCodeLinear, "field 'bgCodeLinear'", LinearLayout.class);
    target.bgCode = Utils.findRequiredViewAsType(source, R.id.bgCode, "field 'bgCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onClick'");
    view2131297060 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareUrl, "method 'onClick'");
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareCode, "method 'onClick'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Can be called only once: a second call throws because target was set to null the first time.
   * It nulls the activity's view fields and removes each click listener so that the views stop
   * referring to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvitingCustomersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.bgCodeLinear = null;
    target.bgCode = null;

    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
