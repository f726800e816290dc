/*
 * Connects a ClientFragment to its inflated view with Butter Knife. The constructor stores the
 * radio group, pager and top view on the fragment's fields. It also attaches debouncing click
 * listeners that forward to the fragment's three tab handlers, its filter handler and its
 * add-client handler. Each clicked view is kept in a field so that unbind can detach its listener;
 * unbind may be called once, after which the fragment's bound fields are null.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.NoScrollViewPager;

public class ClientFragment_ViewBinding implements Unbinder {
  private ClientFragment target;

  /**
   * Holds the communicate radio button so unbind can remove its listener; the other view fields do
   * the same for their own clicks.
   */
  private View view2131296877;

  private View view2131296876;

  private View view2131296878;

  private View view2131296600;

  private View view2131296588;

  @UiThread
  public ClientFragment_ViewBinding(final ClientFragment target, View source) {
    this.target = target;

    // Reused for each clickable view before that view is stored in its own field.
    View view;
    // findRequiredViewAsType throws when the ID is absent from source or the view is not a
    // RadioGroup; the quoted text names the field in that error.
    target.mainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mainRadiogroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'viewPager'", NoScrollViewPager.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.rb_communicate, "method 'onCommunicateViewClick'");
    view2131296877 = view;
    // Butter Knife's debouncing listener routes the click to doClick, which calls the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommunicateViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_audit, "method 'onAuditViewClick'");
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuditViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_logistics, "method 'onLoginsticsViewClick'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginsticsViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filtrate, "method 'onFiltrateViewClick'");
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiltrateViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_new_client, "method 'onAddNewClientViewClick'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewClientViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientFragment target = this.target;
    // Throws on a second call, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRadiogroup = null;
    target.viewPager = null;
    target.mView = null;

    // Removing the listeners drops their references to the fragment, which each anonymous listener
    // holds through target.
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
