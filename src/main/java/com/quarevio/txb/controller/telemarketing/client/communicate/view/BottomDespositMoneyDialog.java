/*
 * Bottom sheet whose options are ClientResultBean groups. The base BottomSelectDialog gets the
 * arguments unchanged, and this subclass labels each row.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.content.Context;

import com.quarevio.txb.base.view.BottomSelectDialog;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.ClientResultBean;

import java.util.List;

/**
 * 底部弹出：选择押金
 */
public class BottomDespositMoneyDialog extends BottomSelectDialog<ClientResultBean.DataBean> {

    public BottomDespositMoneyDialog(Context context, int theme, SelectDialogListener listener, List<ClientResultBean.DataBean> list) {
        super(context, theme, listener, list);
    }

    /**
     * Adds no methods; it only narrows ItemListener to a type named for this dialog.
     */
    public interface SelectDialogListener extends ItemListener {
    }

    @Override
    protected String getItemName(ClientResultBean.DataBean item) {
        // Shows the group's name; its childrenList plays no part in the label.
        return item.getName();
    }
}
