/*
 * Stand-in for UMeng's common SDK (com.umeng.commonsdk.UMConfigure): the real one starts analytics
 * network traffic at init. This one only accepts the call.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
