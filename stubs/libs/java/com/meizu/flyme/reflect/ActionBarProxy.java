/*
 * Stand-in for the Meizu Flyme SDK: answers as a device that is not a Meizu (no SmartBar).
 */
package com.meizu.flyme.reflect;

public class ActionBarProxy {
    public static boolean hasSmartBar() {
        return false;
    }
}
