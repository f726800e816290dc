/*
 * Stand-in for the Meizu Flyme SDK: answers as a device that is not a Meizu (no Flyme blur method).
 */
package com.meizu.flyme.blur.drawable;

import java.lang.reflect.Method;

public class BlurDrawable {
    public static Method sDrawBlurRectMethod = null;
}
