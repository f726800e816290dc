/*
 * Dialog that slides up from the bottom, listing RoleBean names above a cancel button. The
 * four-argument constructor stores the host activity, the pick listener and the list. onCreate
 * then stretches the window to full width at the bottom of the screen, and initView attaches an
 * inner BaseAdapter to the list view. Picking a row forwards the click to SelectDialogListener and
 * dismisses the dialog; cancel calls the optional cancel listener and dismisses.
 */
package com.quarevio.txb.controller.login.view;

import android.app.Activity;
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
import com.quarevio.txb.controller.login.bean.RoleBean;

import java.util.List;

public class BottomRoleaDialog extends Dialog implements AdapterView.OnItemClickListener {
    private Activity mActivity;
    private SelectDialogListener mListener;
    private List<RoleBean> mList;
    private TextView mBtnCancel;
    private BottomRoleaDialog.SelectDialogCancelListener mCancelListener;

    /**
     * Leaves mActivity, mListener and mList unset. onCreate, the adapter and onItemClick all read
     * them, so they depend on the four-argument constructor having filled them.
     */
    public BottomRoleaDialog(Context context) {
        super(context);
    }

    public BottomRoleaDialog(Activity context, int theme, SelectDialogListener listener, List<RoleBean> list) {
        super(context, theme);
        mActivity = context;
        mListener = listener;
        mList = list;
        // A touch outside the window dismisses the dialog without calling either listener.
        setCanceledOnTouchOutside(true);
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface SelectDialogCancelListener {
        void onCancelClick(View v);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.popup_check_photo, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        // Y is set to the full display height to push the window to the bottom edge. Together with
        // the MATCH_PARENT width, the dialog spans the screen like a bottom sheet.
        lp.y = mActivity.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        this.onWindowAttributesChanged(lp);
        initView();
    }

    private void initView() {
        DialogAdapter adapter = new DialogAdapter(mList);
        ListView listView = findViewById(R.id.dialog_list);
        mBtnCancel = findViewById(R.id.cancel);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel callback is optional; the dialog is dismissed whether or not a
                // callback is set.
                if (mCancelListener != null)
                    mCancelListener.onCancelClick(v);
                dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pick is forwarded before dismiss, so the listener runs while the dialog is still
        // showing. The position it receives matches the index into mList.
        mListener.onItemClick(parent, view, position, id);
        this.dismiss();
    }

    private class DialogAdapter extends BaseAdapter {
        private Viewholder viewholder;
        private List<RoleBean> mStrings;
        private LayoutInflater layoutInflater;

        public DialogAdapter(List<RoleBean> Strings) {
            this.mStrings = Strings;
            layoutInflater = mActivity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return mStrings.size();
        }

        @Override
        public Object getItem(int position) {
            return mStrings.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so onItemClick gets the same number as both
            // position and id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // View-holder pattern: a row is inflated and its two views cached in its tag only when
            // no recycled row is offered; otherwise the cached holder is reused.
            if (convertView == null) {
                viewholder = new Viewholder();
                convertView = layoutInflater.inflate(R.layout.popup_check_camera_or_album, null);
                viewholder.checkCamera = convertView.findViewById(R.id.checkCamera);
                viewholder.checkLine01 = convertView.findViewById(R.id.checkLine01);
                convertView.setTag(viewholder);
            } else {
                viewholder = (Viewholder) convertView.getTag();
            }

            // The divider line is hidden only on the last row. With three roles, rows 0 and 1 show
            // it and row 2 hides it. Both branches are needed because a recycled row keeps its old
            // visibility.
            if (position == mStrings.size() - 1) {
                viewholder.checkLine01.setVisibility(View.GONE);
            } else {
                viewholder.checkLine01.setVisibility(View.VISIBLE);
            }
            viewholder.checkCamera.setText(mStrings.get(position).getName());
            return convertView;
        }
    }

    public static class Viewholder {
        public TextView checkCamera;
        public View checkLine01;
    }
}
