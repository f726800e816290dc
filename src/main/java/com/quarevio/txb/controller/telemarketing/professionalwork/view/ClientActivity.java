/*
 * Screen whose title bar spacer is resized to the status bar height and whose back control closes
 * it. Its layout id comes from getContentViewLayoutId, and ClientActivity_ViewBinding fills its
 * view field and click handler.
 */
package com.quarevio.txb.controller.telemarketing.professionalwork.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.toolutils.BaseUtil;

public class ClientActivity extends BaseActivity {

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
    }


    @BindView(R.id.titleBarView)
    View titleBarView;

    private void initView() {
        int height = BaseUtil.getStatusBarHeight(this);
        // The existing layout params object is changed in place, so titleBarView must already be
        // bound or this throws.
        titleBarView.getLayoutParams().height = height;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_client;
    }

    @OnClick({R.id.titleBarBack})
    public void onBackViewClick() {
        finish();
    }

}
