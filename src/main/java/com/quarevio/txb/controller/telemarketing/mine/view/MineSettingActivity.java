/*
 * A settings screen. onCreateViewAfter sizes the header to fit under the status bar, and each
 * row's click handler opens one screen: help center, change password, feedback or privacy policy.
 * MineSettingActivity_ViewBinding calls these handlers and assigns mTopView and mView before they
 * are used.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.MinePrivacyPolicyActivity;
import com.quarevio.txb.toolutils.BaseUtil;

public class MineSettingActivity extends BaseActivity {
    LinearLayout mTopView;
    View mView;
    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        // Spacer height equals the status bar height; the header adds 48 dp on top of that for the
        // title row.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(MineSettingActivity.this);//设置状态栏高度
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(MineSettingActivity.this) + BaseUtil.dip2px(MineSettingActivity.this,48);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_setting;
    }


    /**
     * Closes only this screen; the previous activity on the back stack comes back.
     */
    public void onBackViewClick() {
        finish();
    }

    /**
     * 帮助中心
     */
    public void onHelpCenterViewClick() {
        // Opens the help center with no extras; that screen loads page 1 on its own.
        Intent intent = new Intent(MineSettingActivity.this, MineHelpCenterActivity.class);
        startActivity(intent);
    }

    /**
     * 修改密码
     */
    public void onChangePwdViewClick() {
        //修改密码
        Intent intent = new Intent(MineSettingActivity.this, VerifyOldPwdActivity.class);
        startActivity(intent);
    }

    /**
     * feedback
     */
    public void onFeedBackViewClick() {
        //反馈
        Intent intent = new Intent(MineSettingActivity.this, MineFeedBackActivity.class);
        startActivity(intent);
    }

    /**
     * 隐私协议
     */
    public void onPrivacyAgreementViewClick() {
        //隐私政策
        Intent intent = new Intent();
        // The privacy screen gets a "title" and a "url" extra, unlike the help center, whose item
        // page gets its body in a "content" extra.
        intent.setClass(MineSettingActivity.this, MinePrivacyPolicyActivity.class);
        intent.putExtra("title","隐私政策");
        intent.putExtra("url","http://www.merchant-service.example:9090/jsp/iosMerchants/privacy_policy.jsp");
        startActivity(intent);

    }

}
