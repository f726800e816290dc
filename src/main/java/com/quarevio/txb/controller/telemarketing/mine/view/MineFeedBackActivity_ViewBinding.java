/*
 * Connects MineFeedBackActivity to its layout. The constructor looks up five required views by id
 * and stores them in the activity's fields, then attaches debouncing click listeners to the back,
 * record and submit views that call the matching activity methods. unbind reverses this by
 * clearing those fields and listeners, and it can run only once per binding.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

/**
 * 功能描述
 * 意见反馈
 */
public class MineFeedBackActivity_ViewBinding implements Unbinder {
  private MineFeedBackActivity target;

  private View backView;
  private View recordView;
  private View submitView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set;
   * ButterKnife's required lookups throw when an id is not found.
   */
  public MineFeedBackActivity_ViewBinding(MineFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineFeedBackActivity_ViewBinding(final MineFeedBackActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edt_data, "field 'mEditText'", EditText.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);

    View view;
    // Each clickable view is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onBackViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onRecordViewClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordViewClick();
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
  public void unbind() {
    MineFeedBackActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mView = null;
    target.mEditText = null;
    target.mTitleView = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
