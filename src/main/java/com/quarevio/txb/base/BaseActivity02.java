/*
 * Minimal activity base for the launch screen: onCreate sets the layout the subclass names, then
 * hands off to onCreateViewAfter, with no status bar or loading dialog handling.
 */
package com.quarevio.txb.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 不做状态栏、加载框等处理的简单 Activity 基类 (启动页用): 设置布局后调用 onCreateViewAfter
 */
public abstract class BaseActivity02 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutId());
        // Runs after setContentView, so subclasses can look up views from the layout here.
        onCreateViewAfter(savedInstanceState);
    }

    /**
     * 绑定的视图
     */
    protected abstract int getContentViewLayoutId();

    /**
     * 在 onCreate 中设置布局之后执行
     */
    protected abstract void onCreateViewAfter(Bundle savedInstanceState);
}
