/*
 * Connects WealthCustomersFillActivity to its layout. The constructor looks up four views into the
 * activity's fields and attaches click listeners to the back and share views; both listeners call
 * target.onClick, which switches on the view id. unbind reverses this by nulling the fields and
 * detaching the listeners.
 */
package com.quarevio.txb.controller.wealth.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class WealthCustomersFillActivity_ViewBinding implements Unbinder {
  private WealthCustomersFillActivity target;

  private View view2131297060;

  private View view2131296988;

  @UiThread
  public WealthCustomersFillActivity_ViewBinding(WealthCustomersFillActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content
    // layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WealthCustomersFillActivity_ViewBinding(final WealthCustomersFillActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.bgCodeLinear = Utils.findRequiredViewAsType(source, R.id.bgCodeLinear, "field 'bgCodeLinear'", LinearLayout.class);
    target.bgCode = Utils.findRequiredViewAsType(source, R.id.bgCode, "field 'bgCode'", ImageView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTopView'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onClick'");
    view2131297060 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareCode, "method 'onClick'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthCustomersFillActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgCodeLinear = null;
    target.bgCode = null;
    target.mTopView = null;
    target.mView = null;

    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
