/*
 * Bottom sheet of product models from MachineTypeListBean. It accepts any Context, not just an
 * Activity. The base dialog does the rest, and this subclass supplies only each row's label.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.content.Context;

import com.quarevio.txb.base.view.BottomSelectDialog;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.MachineTypeListBean;

import java.util.List;

/**
 * 底部弹出：选择品牌型号
 */
public class BottomBrandSelectDialog extends BottomSelectDialog<MachineTypeListBean.DataBean> {

    public BottomBrandSelectDialog(Context context, int theme, SelectDialogListener listener, List<MachineTypeListBean.DataBean> list) {
        super(context, theme, listener, list);
    }

    /**
     * Empty extension of ItemListener that gives this dialog its own listener type name.
     */
    public interface SelectDialogListener extends ItemListener {
    }

    @Override
    protected String getItemName(MachineTypeListBean.DataBean item) {
        // The row text is the model's name; the model id is not shown.
        return item.getName();
    }
}
