/*
 * Stand-in for Tencent Bugly (com.tencent.bugly.crashreport.CrashReport): the real SDK loads native code
 * that can't run on the JVM and uploads crashes to Bugly. This one only accepts the call.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
