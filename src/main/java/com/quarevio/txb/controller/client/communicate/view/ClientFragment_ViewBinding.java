/*
 * Binds a ClientFragment to its inflated layout. The constructor finds a radio group, a view
 * pager, a top view and five clickable views under source. It stores the first three on the
 * fragment and the clickable ones in private fields, and wires each clickable view to a fragment
 * handler. unbind undoes this and may run only once; a second call throws. No window-based
 * constructor exists, so the caller must pass the fragment's root view.
 */
package com.quarevio.txb.controller.client.communicate.view;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.NoScrollViewPager;

public class ClientFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as the sign that unbinding already happened.
   */
  private ClientFragment target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners later.
   */
  private View rbCommunicateView;

  private View rbAuditView;

  private View rbLogisticsView;

  private View ivFiltrateView;

  private View ivAddNewClientView;

  public ClientFragment_ViewBinding(final ClientFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type, so a
    // layout missing any of these ids fails at bind time instead of leaving a null field.
    target.mainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mainRadiogroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'viewPager'", NoScrollViewPager.class);
    target.mView = Utils.findRequiredView(source, R.id.view_top, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.rb_communicate, "method 'onCommunicateViewClick'");
    rbCommunicateView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap reaches
    // onCommunicateViewClick once; the four views below use the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommunicateViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_audit, "method 'onAuditViewClick'");
    rbAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuditViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_logistics, "method 'onLoginsticsViewClick'");
    rbLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginsticsViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filtrate, "method 'onFiltrateViewClick'");
    ivFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFiltrateViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_new_client, "method 'onAddNewClientViewClick'");
    ivAddNewClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewClientViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work makes a repeated unbind fail the check above.
    this.target = null;

    target.mainRadiogroup = null;
    target.viewPager = null;
    target.mView = null;

    // Removing the listeners releases the anonymous listeners that capture the fragment, so the
    // views no longer hold a reference to it.
    rbCommunicateView.setOnClickListener(null);
    rbCommunicateView = null;
    rbAuditView.setOnClickListener(null);
    rbAuditView = null;
    rbLogisticsView.setOnClickListener(null);
    rbLogisticsView = null;
    ivFiltrateView.setOnClickListener(null);
    ivFiltrateView = null;
    ivAddNewClientView.setOnClickListener(null);
    ivAddNewClientView = null;
  }
}
