package com.quarevio.txb.controller.activation.activationlist.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.activation.activationlist.bean.ActivationRefundMoneyTypeBean;

import java.util.List;

/**
 * 底部弹出：选择退款类型(1：代收货款 2：达标返押金 3：投诉返押金 0：其他)
 */
public class BottomMoneyTypeSelectDialog extends Dialog implements AdapterView.OnItemClickListener {
    private Activity mActivity;
    private SelectDialogListener mListener;
    private List<ActivationRefundMoneyTypeBean> mList;

    public BottomMoneyTypeSelectDialog(Activity context, int theme, SelectDialogListener listener, List<ActivationRefundMoneyTypeBean> list) {
        super(context, theme);
        mActivity = context;
        mListener = listener;
        mList = list;
        setCanceledOnTouchOutside(true);
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.popup_check_photo, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(lp);

        ListView listView = (ListView) findViewById(R.id.dialog_list);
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mActivity.getLayoutInflater().inflate(R.layout.popup_check_camera_or_album, null);
            }
            convertView.findViewById(R.id.checkLine01).setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.checkCamera)).setText(mList.get(position).getMoneyTypeName());
            return convertView;
        }
    }
}
