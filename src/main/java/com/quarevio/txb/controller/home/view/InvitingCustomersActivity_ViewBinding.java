/*
 * Binds InvitingCustomersActivity's title spacer, poster container and poster image. All three
 * clickable views (back, share link, share code) go to the one onClick(View), which tells them
 * apart by view id. unbind() clears the fields and listeners, and a second call throws.
 */
package com.quarevio.txb.controller.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class InvitingCustomersActivity_ViewBinding implements Unbinder {
  private InvitingCustomersActivity target;

  private View viewTitleBarBack;

  private View viewShareUrl;

  private View viewShareCode;

  public InvitingCustomersActivity_ViewBinding(InvitingCustomersActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public InvitingCustomersActivity_ViewBinding(final InvitingCustomersActivity target, View source) {
    this.target = target;

    View view;
    // The lookups throw if an id is missing or a view is of the wrong type, so layout and fields
    // must stay in step.
    target.titleBarView = Utils.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.bgCodeLinear = Utils.findRequiredViewAsType(source, R.id.bgCodeLinear, "field 'bgCodeLinear'", LinearLayout.class);
    target.bgCode = Utils.findRequiredViewAsType(source, R.id.bgCode, "field 'bgCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titleBarBack, "method 'onClick'");
    viewTitleBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because onClick switches on its id to choose between back,
        // link share and code share.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareUrl, "method 'onClick'");
    viewShareUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareCode, "method 'onClick'");
    viewShareCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvitingCustomersActivity target = this.target;
    // target is cleared first, so this check rejects any repeated unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.bgCodeLinear = null;
    target.bgCode = null;

    // Removing the listeners stops these views from calling back into the released activity.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewShareUrl.setOnClickListener(null);
    viewShareUrl = null;
    viewShareCode.setOnClickListener(null);
    viewShareCode = null;
  }
}
