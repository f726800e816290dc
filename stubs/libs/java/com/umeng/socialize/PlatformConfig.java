/*
 * Stand-in for UMeng share (com.umeng.socialize), which is not served: platform keys are accepted and kept.
 */
package com.umeng.socialize;

public class PlatformConfig {
    private static String sWeixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinAppId = appId;
    }
}
