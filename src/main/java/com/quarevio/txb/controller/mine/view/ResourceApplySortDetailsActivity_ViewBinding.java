/*
 * Connects ResourceApplySortDetailsActivity's eight field views (five text views, the button row,
 * the title bar and the status-bar spacer) by id. It also routes the reject, submit and back
 * clicks to the activity's handlers through debounced listeners. The three clickable views are
 * kept in this object only so unbind can detach their listeners. unbind clears the activity's
 * fields and listeners once; calling it again throws IllegalStateException.
 */
package com.quarevio.txb.controller.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ResourceApplySortDetailsActivity_ViewBinding implements Unbinder {
  private ResourceApplySortDetailsActivity target;

  private View rejectView;
  private View submitView;
  private View backView;

  public ResourceApplySortDetailsActivity_ViewBinding(ResourceApplySortDetailsActivity target) {
    // Looks views up from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResourceApplySortDetailsActivity_ViewBinding(final ResourceApplySortDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mStaffNameView = Utils.findRequiredViewAsType(source, R.id.tv_staffName, "field 'mStaffNameView'", TextView.class);
    target.mAuditDateView = Utils.findRequiredViewAsType(source, R.id.tv_audit_date, "field 'mAuditDateView'", TextView.class);
    target.mAuditByView = Utils.findRequiredViewAsType(source, R.id.tv_audit_by, "field 'mAuditByView'", TextView.class);
    target.mIsAuditView = Utils.findRequiredViewAsType(source, R.id.tv_isAudit, "field 'mIsAuditView'", TextView.class);
    target.mIsSendView = Utils.findRequiredViewAsType(source, R.id.tv_is_send, "field 'mIsSendView'", TextView.class);
    target.mShowBtnView = Utils.findRequiredViewAsType(source, R.id.ll_show_btn, "field 'mShowBtnView'", LinearLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    // These buttons are bound whether or not the activity later hides the button row, so both ids
    // must exist in the layout even when hidden.
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onRejectViewClick'");
    rejectView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables after a previous
    // one, which keeps a rapid double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSureViewClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureViewClick();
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
    ResourceApplySortDetailsActivity target = this.target;
    // This null check catches a second unbind call after the target was cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStaffNameView = null;
    target.mAuditDateView = null;
    target.mAuditByView = null;
    target.mIsAuditView = null;
    target.mIsSendView = null;
    target.mShowBtnView = null;
    target.mTopView = null;
    target.mView = null;

    // Each listener is removed before its reference is dropped; otherwise the views would keep
    // listeners that capture the activity.
    rejectView.setOnClickListener(null);
    rejectView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
