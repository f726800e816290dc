/*
 * Shows the official copy screen. It sizes the top spacer and the title bar around the status bar,
 * makes the back button close the screen, and adds an OfficialFragment into fl_official on first
 * creation only.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

import android.os.Bundle;
import android.view.View;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.toolutils.BaseUtil;

/**
 * 官方文案：承载 OfficialFragment（全部机型的文案，machineTypeId 为空）
 */
public class OfficialActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_official;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        findViewById(R.id.view_top).getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        // The title bar height is the status bar height plus 48 dp from BaseUtil.dip2px; for
        // example, 72 px plus 144 px gives 216 px.
        findViewById(R.id.titleBar).getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48.0F);
        findViewById(R.id.titleBarBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_official, OfficialFragment.newInstance(""))
                    .commit();
        }
    }
}
