/*
 * Binds CommunicateInviteActivity's title bar and top view into its fields, and sends clicks on
 * the two fill options to onCustomerFillViewClick and onManuallyFillViewClick. Binding must happen
 * before initView reads mTopView and mView. unbind then clears the fields and listeners once and
 * throws on a repeat call.
 */
package com.quarevio.txb.controller.client.communicate.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class CommunicateInviteActivity_ViewBinding implements Unbinder {
  private CommunicateInviteActivity target;

  private View customerFillView;

  private View manuallyFillView;

  /**
   * Searches from the activity's decor view, which works only once the content layout has been
   * set.
   */
  public CommunicateInviteActivity_ViewBinding(CommunicateInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunicateInviteActivity_ViewBinding(final CommunicateInviteActivity target, View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.ll_customers_fill, "method 'onCustomerFillViewClick'");
    customerFillView = view;
    // Debouncing helps keep a fast double tap from starting WealthCustomersFillActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerFillViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manually_fill, "method 'onManuallyFillViewClick'");
    manuallyFillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManuallyFillViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommunicateInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above fail on any later call, while the local copy
    // still lets the activity's fields be cleared.
    this.target = null;

    target.mTopView = null;
    target.mView = null;

    customerFillView.setOnClickListener(null);
    customerFillView = null;
    manuallyFillView.setOnClickListener(null);
    manuallyFillView = null;
  }
}
