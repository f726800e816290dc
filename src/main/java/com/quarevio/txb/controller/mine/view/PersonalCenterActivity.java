/*
 * Shows the stored staff name, role, department and phone number, which it reads as strings from
 * SPUtils. onCreateViewAfter first sizes the header to the status bar and then fills the four text
 * views. All of these views must already be bound by PersonalCenterActivity_ViewBinding.
 */
package com.quarevio.txb.controller.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.toolutils.BaseUtil;

public class PersonalCenterActivity extends BaseActivity {

    TextView mStaffNameView;
    TextView mDepartmentNameView;
    TextView mRoleNameView;
    TextView mPhoneNumView;
    LinearLayout mTopView;
    View mView;

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        initData();
    }

    /**
     * 头部状态栏适配
     */
    private void initView() {
        // 头部状态栏适配
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        // The header height is the status bar height plus 48 dp, matching the other screens in
        // this package.
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
    }


    /**
     * 设置头部数据
     */
    private void initData() {
        // Each key defaults to an empty string, so a missing value takes the fallback branch
        // below.
        String realName = SPUtils.getString("realName","");
        String roleName = SPUtils.getString("roleName","");
        String departmentName = SPUtils.getString("departmentName","");
        String phoneNumber = SPUtils.getString("phoneNumber","");
        // Only the name gets placeholder text when empty; role, department and phone are simply
        // blanked.
        if (!TextUtils.isEmpty(realName)){
            mStaffNameView.setText(realName);
        }else {
            mStaffNameView.setText("暂无");
        }
        if (!TextUtils.isEmpty(roleName)){
            mRoleNameView.setText(roleName);
        }else {
            mRoleNameView.setText("");
        }
        if (!TextUtils.isEmpty(departmentName)){
            mDepartmentNameView.setText(departmentName);
        }else {
            mDepartmentNameView.setText("");
        }
        if (!TextUtils.isEmpty(phoneNumber)){
            mPhoneNumView.setText(phoneNumber);
        }else {
            mPhoneNumView.setText("");
        }
    }

    /**
     * Called from the back button's binding.
     */
    public void onBackViewClick(){
        finish();
    }


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_personal_center_details;
    }
}
