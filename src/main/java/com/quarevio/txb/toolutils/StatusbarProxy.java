/*
 * Applies status bar colour and icon tint to an Android Window across API levels, using Flyme
 * proxy classes when that system is detected. setStatusBarColor reads the colour's alpha to choose
 * between opaque and translucent handling, and toggles the stable/fullscreen layout flags through
 * the add and remove helpers. setStatusBarDarkIcon stores the route that worked in a static field
 * shared by every window, so later calls skip detection or return at once.
 */
package com.quarevio.txb.toolutils;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meizu.flyme.blur.drawable.BlurDrawable;
import com.meizu.flyme.reflect.ActionBarProxy;
import com.meizu.flyme.reflect.StatusBarProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusbarProxy {
    private static final int DEFAULT_TRANSLUCENT_COLOR = 0xff000000;
    private static final int DEFAULT_TRANSLUCENT_ALPHA = 34;
    /**
     * Luminance of the default opaque colour, computed once and used as the lower bound when a
     * translucent colour is checked below Marshmallow.
     */
    private static final double DEFAULT_STATUS_BAR_COLOR_LUMINANCE = ColorUtils.calculateLuminance(DEFAULT_TRANSLUCENT_COLOR);

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void requestDrawStatusBarBackground(Window window){
        // Checking the flag first avoids adding it again when the window already draws system bar
        // backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) == 0){
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public static void addSystemUiVisibility(Window window, int visibility) {
        final View decorView = window.getDecorView();
        // OR keeps every flag already set and adds only the given bits.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | visibility);
    }

    public static void removeSystemUiVisibility(Window window, int visibility) {
        final View decorView = window.getDecorView();
        // AND with the complement clears only the given bits and leaves the rest unchanged.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~visibility);
    }

    public static void setSystemUiVisibility(Window window, int visibility) {
        final View decorView = window.getDecorView();
        // Replaces the whole flag set, dropping any flag not in visibility.
        decorView.setSystemUiVisibility(visibility);
    }

    private static final int SYSTEM_UI_LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    public static void setStatusBarColor(Window window, int statusColor) {
        // The top byte is alpha, so 0x80FF0000 gives 128: translucent but not clear.
        int alpha = statusColor >> 24 & 0xff;
        boolean isTransparent = alpha < 0xff;//透明度小于255，为半透明
        boolean isClear = alpha == 0; //透明度为0，透明
        // A zero-alpha colour becomes Color.TRANSPARENT, which drops its RGB part.
        int calculatedStatusColor = isClear ? Color.TRANSPARENT : statusColor;//完全镂空
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            requestDrawStatusBarBackground(window);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置状态栏颜色
                window.setStatusBarColor(calculatedStatusColor);
                if (isTransparent) {
                    // A translucent bar lets content show through, so the layout is extended under
                    // the status bar.
                    addSystemUiVisibility(window, SYSTEM_UI_LAYOUT_FLAGS);
                } else {
                    removeSystemUiVisibility(window, SYSTEM_UI_LAYOUT_FLAGS);
                }
            } else {
                if (isTransparent) {
                    addSystemUiVisibility(window, SYSTEM_UI_LAYOUT_FLAGS);
                    if (isFlyme(window)) {
                        window.setStatusBarColor(calculatedStatusColor);
                    } else {
                        // Raises alpha to at least 34 while keeping RGB, so 0x10FFFFFF becomes
                        // 0x22FFFFFF.
                        if (Color.alpha(calculatedStatusColor) < DEFAULT_TRANSLUCENT_ALPHA) {
                            calculatedStatusColor = DEFAULT_TRANSLUCENT_ALPHA << 24 | calculatedStatusColor & 0x00ffffff;
                        }
                        // A colour darker than the default is replaced by opaque black.
                        if (ColorUtils.calculateLuminance(calculatedStatusColor) < DEFAULT_STATUS_BAR_COLOR_LUMINANCE) {
                            window.setStatusBarColor(DEFAULT_TRANSLUCENT_COLOR);
                        } else {
                            window.setStatusBarColor(calculatedStatusColor);
                        }
                    }
                } else {
                    removeSystemUiVisibility(window, SYSTEM_UI_LAYOUT_FLAGS);
                    window.setStatusBarColor(calculatedStatusColor);
                }
            }
        } else {
            // Before Lollipop only the translucent flag can be set; the colour value is not
            // applied.
            if (isTransparent) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    public static boolean isFlyme(@NonNull Window window) {
        // Detection depends only on whether BlurDrawable found its blur method.
        return BlurDrawable.sDrawBlurRectMethod != null;
    }

    /**
     * Starts at UNKNOWN_ROUTE (0) and is updated after each call to record the route that worked.
     */
    private static int ROUTE_TO_SET_STATUSBAR;
    private static final int UNKNOWN_ROUTE = 0;
    private static final int STANDARD_ROUTE = 1;
    private static final int MEIZU_ROUTE = 2;
    private static final int XIAOMI_ROUTE = 3;
    private static final int NO_ROUTE = -1;
    private static Field sEXTRA_FLAG_STATUS_BAR_DARK_MODE;
    private static int sDarkModeFlag;
    private static Method sSetExtraFlags;

    public static void setStatusBarDarkIcon(Window window, boolean darken) {
        final View decorView = window.getDecorView();
        int oldVisi = decorView.getSystemUiVisibility();
        int tryRoute = ROUTE_TO_SET_STATUSBAR;
        // An unknown or Meizu route runs Meizu detection on every call; if it fails, control falls
        // through to the standard route.
        if (tryRoute == UNKNOWN_ROUTE || tryRoute == MEIZU_ROUTE) {
            if (ActionBarProxy.hasSmartBar() || isFlyme(window)) {
                StatusBarProxy.setStatusBarDarkIcon(window, darken);
                ROUTE_TO_SET_STATUSBAR = MEIZU_ROUTE;
                return;
            }
        } else if (tryRoute != STANDARD_ROUTE) {
            // no known route works on this device
            ROUTE_TO_SET_STATUSBAR = NO_ROUTE;
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darken) {
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks the system to draw dark icons on a light
                // bar.
                decorView.setSystemUiVisibility(oldVisi | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(oldVisi & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            ROUTE_TO_SET_STATUSBAR = STANDARD_ROUTE;
        } else {
            // Below Marshmallow there is no standard flag, so later calls return early.
            ROUTE_TO_SET_STATUSBAR = NO_ROUTE;
        }
    }
}
