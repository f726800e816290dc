/*
 * Pulls seven views out of an official-list row and stores each in the item holder: the sender
 * name, time and content texts, the image, and the copy, save and share containers. Unbind nulls
 * all seven and throws if the bindings were already cleared.
 */
package com.quarevio.txb.controller.telemarketing.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevio.txb.R;

public class OfficialListAdapter$ItemHolder_ViewBinding implements Unbinder {
    private OfficialListAdapter.ItemHolder target;

    public OfficialListAdapter$ItemHolder_ViewBinding(OfficialListAdapter.ItemHolder target, View source) {
        this.target = target;

        // Every lookup is required, so the row layout must contain all seven ids with matching
        // widget types, or construction throws at the first one that fails.
        target.userRealName = Utils.findRequiredViewAsType(source, R.id.userRealName, "field 'userRealName'", TextView.class);
        target.userTime = Utils.findRequiredViewAsType(source, R.id.userTime, "field 'userTime'", TextView.class);
        target.userContent = Utils.findRequiredViewAsType(source, R.id.userContent, "field 'userContent'", TextView.class);
        target.oneImage = Utils.findRequiredViewAsType(source, R.id.oneImage, "field 'oneImage'", ImageView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", LinearLayout.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", LinearLayout.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OfficialListAdapter.ItemHolder target = this.target;
        // A null target means unbind already ran, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userRealName = null;
        target.userTime = null;
        target.userContent = null;
        target.oneImage = null;
        target.copy = null;
        target.save = null;
        target.share = null;
    }
}
