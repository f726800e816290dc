/*
 * Wires MineFeedBackFiltrateActivity to its layout. It looks up each required view by id, stores
 * the ones the activity uses in its fields, and attaches debounced click listeners that call the
 * activity's handlers for the two date fields, clean and confirm. It keeps the clickable views so
 * that unbind() can detach their listeners and release the activity.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class MineFeedBackFiltrateActivity_ViewBinding implements Unbinder {
  private MineFeedBackFiltrateActivity target;

  private View startingTimeClickView;  //交易开始时间点击--
  private View endingTimeClickView;  //交易结束时间点击--
  private View cleanClickView;  //清空选择
  private View sureClickView;  //确认

  public MineFeedBackFiltrateActivity_ViewBinding(MineFeedBackFiltrateActivity target) {
    // Uses the window's decor view as the root of the search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineFeedBackFiltrateActivity_ViewBinding(final MineFeedBackFiltrateActivity target, View source) {
    this.target = target;

    View view;
    //交易开始时间点击--
    view = Utils.findRequiredView(source, R.id.transactionStartingTime, "field 'tranStartingTime' and method 'ontransactionStartingTimeClick'");
    target.tranStartingTime = Utils.castView(view, R.id.transactionStartingTime, "field 'tranStartingTime'", TextView.class);
    startingTimeClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontransactionStartingTimeClick();
      }
    });
    //交易结束时间点击--
    view = Utils.findRequiredView(source, R.id.transactionEndingTime, "field 'tranEndingTime' and method 'ontransactionEndingTimeClick'");
    target.tranEndingTime = Utils.castView(view, R.id.transactionEndingTime, "field 'tranEndingTime'", TextView.class);
    endingTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontransactionEndingTimeClick();
      }
    });
    //关闭
    target.mfiltRateElseView = Utils.findRequiredViewAsType(source, R.id.filtrateElse, "field 'mfiltRateElseView'", LinearLayout.class);
    //顶部状态栏占位
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    //清空选择
    view = Utils.findRequiredView(source, R.id.tv_filtrate_clean, "method 'onfiltrateCleanClick'");
    cleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onfiltrateCleanClick();
      }
    });
    //确认
    view = Utils.findRequiredView(source, R.id.tv_filtrate_sure, "method 'onFiltrateSureClick'");
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiltrateSureClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineFeedBackFiltrateActivity target = this.target;
    // A second unbind is rejected; target is cleared first so that any later call reaches this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tranStartingTime = null;
    target.tranEndingTime = null;
    target.mfiltRateElseView = null;
    target.mView = null;

    // Listeners are removed because the anonymous listeners capture the activity and would
    // otherwise keep a reference to it.
    startingTimeClickView.setOnClickListener(null);
    startingTimeClickView = null;
    endingTimeClickView.setOnClickListener(null);
    endingTimeClickView = null;
    cleanClickView.setOnClickListener(null);
    cleanClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
