/*
 * Butter Knife binding for ChooseAuthorityAdapter.ItemHolder: it looks up the title text view and
 * the row layout by id when the holder is created, and nulls them on unbind.
 */
package com.quarevio.txb.controller.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class ChooseAuthorityAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ChooseAuthorityAdapter.ItemHolder target;

  @UiThread
  public ChooseAuthorityAdapter$ItemHolder_ViewBinding(ChooseAuthorityAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the item layout lacks the id or the view has a different
    // type, so the layout and these field types must stay in step.
    target.mTvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_authority, "field 'mTvTitleView'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAuthorityAdapter.ItemHolder target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleView = null;
    target.mLinearLayout = null;
  }
}
