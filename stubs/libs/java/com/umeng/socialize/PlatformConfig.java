/*
 * Stand-in for UMeng share (com.umeng.socialize), which is not served: platform keys are accepted.
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
