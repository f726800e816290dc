package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.ClientResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择押金: 底部弹出的列表, 点击一项回调 SelectDialogListener 后关闭
 */
public class BottomDespositMoneyDialog extends Dialog {
    private SelectDialogListener mListener;
    private List<ClientResultBean.DataBean> mData;

    public BottomDespositMoneyDialog(Context context, int themeResId, SelectDialogListener listener, List<ClientResultBean.DataBean> data) {
        super(context, themeResId);
        mListener = listener;
        mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_select);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        List<String> names = new ArrayList<>();
        for (ClientResultBean.DataBean bean : mData) {
            names.add(bean.getName());
        }
        ListView listView = (ListView) findViewById(R.id.lv_bottom_select);
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_bottom_select, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListener.onItemClick(parent, view, position, id);
                dismiss();
            }
        });
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
