/*
 * Bottom sheet of ActivationRefundIsReturnBean options. The BottomSelectDialog base receives the
 * context, theme, listener and list unchanged, and this subclass only decides the text each row
 * shows.
 */
package com.quarevio.txb.controller.activation.activationlist.view;

import android.app.Activity;

import com.quarevio.txb.base.view.BottomSelectDialog;
import com.quarevio.txb.controller.activation.activationlist.bean.ActivationRefundIsReturnBean;

import java.util.List;

/**
 * 底部弹出：选择退款情况(0：全额退款 1：部分退款)
 */
public class BottomIsReturnSelectDialog extends BottomSelectDialog<ActivationRefundIsReturnBean> {

    public BottomIsReturnSelectDialog(Activity context, int theme, SelectDialogListener listener, List<ActivationRefundIsReturnBean> list) {
        super(context, theme, listener, list);
    }

    /**
     * Marker interface with no methods of its own; it gives callers a listener type named for this
     * dialog.
     */
    public interface SelectDialogListener extends ItemListener {
    }

    @Override
    protected String getItemName(ActivationRefundIsReturnBean item) {
        // The row label comes straight from getIsReturnName, so a null entry in the list would
        // fail here.
        return item.getIsReturnName();
    }
}
