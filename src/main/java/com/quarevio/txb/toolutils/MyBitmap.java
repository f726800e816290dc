/*
 * Copies the application's density and scaledDensity into static fields, then registers a callback
 * on the application so that, on a configuration change with a positive fontScale, scaledDensity
 * is read again; density is read only once, at init.
 */
package com.quarevio.txb.toolutils;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 记录应用的屏幕密度, 系统字体大小改变时同步字体缩放密度
 */
public class MyBitmap {
    private static float sDensity;
    private static float sScaledDensity;

    public static void initAppDensity(final Application application) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        sDensity = appDisplayMetrics.density;
        sScaledDensity = appDisplayMetrics.scaledDensity;
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (newConfig != null && newConfig.fontScale > 0) {
                    // The new value comes from the application's current display metrics, not
                    // computed from newConfig.
                    sScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }
}
