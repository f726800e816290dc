/*
 * Connects the refund activity to its layout. It finds each bound view by id in a source view,
 * assigns it to the activity's field, and attaches debounced click listeners that call
 * onBackViewClick and onSubmitViewClick. unbind reverses every assignment and removes both
 * listeners. Because target is nulled first, a second unbind throws IllegalStateException.
 */
package com.quarevio.txb.controller.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class HomeDepositNeedRefundActivity_ViewBinding implements Unbinder {
  private HomeDepositNeedRefundActivity target;

  private View titleBarBackView;
  private View submitView;

  @UiThread
  public HomeDepositNeedRefundActivity_ViewBinding(HomeDepositNeedRefundActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDepositNeedRefundActivity_ViewBinding(final HomeDepositNeedRefundActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edt_data, "field 'mEditText'", EditText.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", EditText.class);
    target.mMerNameView = Utils.findRequiredViewAsType(source, R.id.tv_staffName, "field 'mMerNameView'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneView'", TextView.class);
    target.mRefundableAmountView = Utils.findRequiredViewAsType(source, R.id.tv_refundable_amount, "field 'mRefundableAmountView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    titleBarBackView = view;
    // Debouncing drops rapid repeat taps, so submit cannot post twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitViewClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDepositNeedRefundActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;
    target.mEditText = null;
    target.mTitleView = null;
    target.mMerNameView = null;
    target.mPhoneView = null;
    target.mRefundableAmountView = null;
    target.mRecyclerView = null;

    // Listeners are removed because they hold a reference to the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
