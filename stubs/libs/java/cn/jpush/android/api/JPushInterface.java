/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface), which is not served and needs
 * native code and the JPush servers. It keeps the alias the app sets in memory and sends nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String sAlias;

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }

    /** Sets the push alias of this device; sequence identifies the operation. */
    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    /** Removes the push alias of this device. */
    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }
}
