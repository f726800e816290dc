/*
 * Process-wide singleton that passes requests to set or delete the push alias on to JPush, giving
 * each request its own sequence number.
 */
package com.quarevio.txb.base.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名的设置与删除 (登录后按用户设置别名, 退出登录时删除)
 */
public class TagAliasOperatorHelper {
    private static TagAliasOperatorHelper mInstance;
    /** 每次操作的序号 */
    private int sequence;
    private Context context;

    /**
     * Created on first use. The method is synchronized so that two threads cannot each build an
     * instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public void setAlias(Context context, String alias) {
        // The pre-increment means the first request carries sequence 1, and each later set or
        // delete gets the next number.
        JPushInterface.setAlias(context, ++sequence, alias);
    }

    public void deleteAlias(Context context) {
        JPushInterface.deleteAlias(context, ++sequence);
    }
}
