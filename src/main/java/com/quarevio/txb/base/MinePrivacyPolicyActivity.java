/*
 * Shows a titled web page inside the app: the title and address come from the intent extras
 * "title" and "url", the header is sized to fit under the status bar, and the page loads in this
 * activity's WebView.
 */
package com.quarevio.txb.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.toolutils.BaseUtil;

/**
 * 用户服务协议 / 隐私政策页面: 标题 title, 网页地址 url
 */
public class MinePrivacyPolicyActivity extends BaseActivity {
    LinearLayout mTopView;
    View mView;
    TextView mTitleView;
    WebView webView;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_mine_privacy_policy;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);//设置状态栏高度
        // The header is the status bar height plus a 48dp bar converted to pixels; for example, at
        // density 3 the 48dp adds about 144px.
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
        mTitleView.setText(getIntent().getStringExtra("title"));
        //在本页面内打开链接
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The back button closes the page and returns to the caller.
     */
    public void onBackViewclick() {
        finish();
    }
}
