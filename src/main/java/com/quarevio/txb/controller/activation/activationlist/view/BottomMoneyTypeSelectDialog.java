/*
 * Bottom sheet of ActivationRefundMoneyTypeBean options. The BottomSelectDialog base receives the
 * constructor arguments unchanged, and this subclass only supplies each row's text.
 */
package com.quarevio.txb.controller.activation.activationlist.view;

import android.app.Activity;

import com.quarevio.txb.base.view.BottomSelectDialog;
import com.quarevio.txb.controller.activation.activationlist.bean.ActivationRefundMoneyTypeBean;

import java.util.List;

/**
 * 底部弹出：选择退款类型(1：代收货款 2：达标返押金 3：投诉返押金 0：其他)
 */
public class BottomMoneyTypeSelectDialog extends BottomSelectDialog<ActivationRefundMoneyTypeBean> {

    public BottomMoneyTypeSelectDialog(Activity context, int theme, SelectDialogListener listener, List<ActivationRefundMoneyTypeBean> list) {
        super(context, theme, listener, list);
    }

    /**
     * Adds nothing to ItemListener; it exists so callers can name a listener type specific to this
     * dialog.
     */
    public interface SelectDialogListener extends ItemListener {
    }

    @Override
    protected String getItemName(ActivationRefundMoneyTypeBean item) {
        // Each row shows getMoneyTypeName, so every list entry must be non-null.
        return item.getMoneyTypeName();
    }
}
