/*
 * Bottom-sheet style list dialog. Subclasses say how each item is labeled, and the dialog shows
 * the items with a divider under every row except the last. A tap reports the row to the
 * ItemListener and then closes the dialog, and the cancel button or a touch outside also closes
 * it. The adapter reads the list it was given each time rows are drawn, so the list's order
 * decides the positions the listener receives.
 */
package com.quarevio.txb.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevio.txb.R;

import java.util.List;

/**
 * 底部弹出的选择列表 (押金、品牌、退款情况、退款类型): 点击一项回调 SelectDialogListener 后关闭, 取消则关闭
 */
public abstract class BottomSelectDialog<T> extends Dialog implements AdapterView.OnItemClickListener {
    private ItemListener mListener;
    private List<T> mList;

    protected BottomSelectDialog(Context context, int theme, ItemListener listener, List<T> list) {
        super(context, theme);
        mListener = listener;
        mList = list;
        setCanceledOnTouchOutside(true);
    }

    /** 一行显示的文字 */
    protected abstract String getItemName(T item);

    /** 每个弹窗各有一个 SelectDialogListener 继承它, 调用方按类型区分 */
    public interface ItemListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent, so the layout params passed here give the content
        // full width and its natural height.
        setContentView(getLayoutInflater().inflate(R.layout.popup_check_photo, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Sets y to the full display height so the window sits at the bottom of the screen, full
        // width and as tall as its content.
        lp.y = getContext().getResources().getDisplayMetrics().heightPixels;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(lp);

        ListView listView = findViewById(R.id.dialog_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(new DialogAdapter());
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener runs before dismiss. The position it gets indexes the same list the adapter
        // shows.
        mListener.onItemClick(parent, view, position, id);
        this.dismiss();
    }

    private class DialogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position, so the id passed to the listener equals position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are reused: a recycled view is relabeled rather than inflated again.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.popup_check_camera_or_album, parent, false);
            }
            // Hides the divider only on the last row. For example, with three items, positions 0
            // and 1 show it and position 2 does not.
            convertView.findViewById(R.id.checkLine01).setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.checkCamera)).setText(getItemName(mList.get(position)));
            return convertView;
        }
    }
}
