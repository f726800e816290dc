/*
 * Binds ResourceApplySortDetailsActivity to its layout with Butter Knife. The constructor finds
 * eight views: the five detail text fields, the button row, the title bar and the top spacer. It
 * attaches debounced clicks so reject calls onRejectViewClick, submit calls onSureViewClick and
 * back calls onBackViewClick. unbind clears the activity fields and the three listeners, and it
 * may be called only once.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ResourceApplySortDetailsActivity_ViewBinding implements Unbinder {
  private ResourceApplySortDetailsActivity target;

  private View tvRejectView;
  private View tvSubmitView;
  private View titleBarBackView;

  /**
   * Uses the decor view as the root, so the layout must already be set.
   */
  public ResourceApplySortDetailsActivity_ViewBinding(ResourceApplySortDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResourceApplySortDetailsActivity_ViewBinding(final ResourceApplySortDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view has another type, and the error message
    // names the field.
    target.mStaffNameView = Utils.findRequiredViewAsType(source, R.id.tv_staffName, "field 'mStaffNameView'", TextView.class);
    target.mAuditDateView = Utils.findRequiredViewAsType(source, R.id.tv_audit_date, "field 'mAuditDateView'", TextView.class);
    target.mAuditByView = Utils.findRequiredViewAsType(source, R.id.tv_audit_by, "field 'mAuditByView'", TextView.class);
    target.mIsAuditView = Utils.findRequiredViewAsType(source, R.id.tv_isAudit, "field 'mIsAuditView'", TextView.class);
    target.mIsSendView = Utils.findRequiredViewAsType(source, R.id.tv_is_send, "field 'mIsSendView'", TextView.class);
    // The activity's initData shows or hides the button row found here.
    target.mShowBtnView = Utils.findRequiredViewAsType(source, R.id.ll_show_btn, "field 'mShowBtnView'", LinearLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    // Reject and submit each send a server request, so debouncing drops a second click that
    // arrives before the first is handled instead of sending two updates.
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onRejectViewClick'");
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSureViewClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    titleBarBackView = view;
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
    // A repeat unbind fails here rather than calling setOnClickListener on views already set to
    // null.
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

    // Detaching the listeners drops their hold on the activity.
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
