/*
 * Renders an HTML string passed in the "content" extra under a title from "title", with the header
 * sized to the status bar in the same way as the other web pages.
 */
package com.quarevio.txb.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.toolutils.BaseUtil;

/**
 * 富文本 (HTML) 页面: 标题 title, 内容 content
 */
public class WebViewActivity extends BaseActivity {
    LinearLayout mTopView;
    View mView;
    WebView webView;
    TextView mTitleView;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);//设置状态栏高度
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        mTitleView.setText(title);
        // A null base URL means about:blank is the base, so relative links in the markup do not
        // resolve. A missing content extra becomes an empty page rather than a null string.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }

    public void OnBackViewClick() {
        finish();
    }
}
