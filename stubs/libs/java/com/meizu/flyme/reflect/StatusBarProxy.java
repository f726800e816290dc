/*
 * Stand-in for the Meizu Flyme SDK: answers as a device that is not a Meizu (the Flyme dark status bar
 * icons can't be set, so it returns false).
 */
package com.meizu.flyme.reflect;

import android.view.Window;

public class StatusBarProxy {
    public static boolean setStatusBarDarkIcon(Window window, boolean dark) {
        return false;
    }
}
