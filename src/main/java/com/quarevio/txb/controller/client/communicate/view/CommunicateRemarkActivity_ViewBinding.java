/*
 * Connects CommunicateRemarkActivity to its layout: the constructor finds each required view by
 * id, writes it into the activity's fields, and attaches debounced click listeners that forward to
 * the delete, submit and back handlers. The one-argument constructor binds against the window's
 * decor view. unbind reverses the work and works only once, because it clears target and a second
 * call throws IllegalStateException.
 */
package com.quarevio.txb.controller.client.communicate.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class CommunicateRemarkActivity_ViewBinding implements Unbinder {
  private CommunicateRemarkActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners.
   */
  private View deletedStatusView;
  private View submitView;
  private View backView;

  public CommunicateRemarkActivity_ViewBinding(CommunicateRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunicateRemarkActivity_ViewBinding(final CommunicateRemarkActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_choose_result, "field 'mRecyclerView'", RecyclerView.class);
    target.mShowStateView = Utils.findRequiredViewAsType(source, R.id.ll_show_state, "field 'mShowStateView'", LinearLayout.class);
    target.mEdtRemarkView = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEdtRemarkView'", EditText.class);
    target.mShowStatusView = Utils.findRequiredViewAsType(source, R.id.ll_show_status, "field 'mShowStatusView'", LinearLayout.class);
    target.mTvShowStatus = Utils.findRequiredViewAsType(source, R.id.tv_show_status, "field 'mTvShowStatus'", TextView.class);
    // One lookup supplies both the mDeletedView field and the delete click handler; the
    // description text is what the error names if the id is missing.
    View view = Utils.findRequiredView(source, R.id.ll_deleted_status, "field 'mDeletedView' and method 'onDeletedViewClick'");
    target.mDeletedView = Utils.castView(view, R.id.ll_deleted_status, "field 'mDeletedView'", LinearLayout.class);
    deletedStatusView = view;
    // Debounced listener, so rapid repeated taps do not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletedViewClick();
      }
    });
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    // Submit and back are wired for clicks only and get no activity field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmmitViewClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmmitViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommunicateRemarkActivity target = this.target;
    // Target is cleared right away so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mShowStateView = null;
    target.mEdtRemarkView = null;
    target.mShowStatusView = null;
    target.mTvShowStatus = null;
    target.mDeletedView = null;
    target.mTopView = null;
    target.mView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    deletedStatusView.setOnClickListener(null);
    deletedStatusView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
