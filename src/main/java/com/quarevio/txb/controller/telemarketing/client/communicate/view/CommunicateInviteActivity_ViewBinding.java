/*
 * Binds CommunicateInviteActivity through Butter Knife: the title bar and top view are stored on
 * the activity's fields, and clicks on the customer-fill and manual-fill rows go to their
 * handlers. unbind clears those fields, detaches both listeners and may run only once.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class CommunicateInviteActivity_ViewBinding implements Unbinder {
  private CommunicateInviteActivity target;

  private View view2131296650;

  private View view2131296665;

  @UiThread
  public CommunicateInviteActivity_ViewBinding(CommunicateInviteActivity target) {
    // Uses the window's decor view as root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicateInviteActivity_ViewBinding(final CommunicateInviteActivity target,
      View source) {
    this.target = target;

    View view;
    // Both fields must be assigned before initView runs, because initView reads their layout
    // params.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.ll_customers_fill, "method 'onCustomerFillViewClick'");
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerFillViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manually_fill, "method 'onManuallyFillViewClick'");
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManuallyFillViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateInviteActivity target = this.target;
    // Throws when called again, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;

    // Clearing the listeners releases the activity that each anonymous listener holds.
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
  }
}
