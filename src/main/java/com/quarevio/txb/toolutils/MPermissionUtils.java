/*
 * Wraps Android runtime permission requests around one pending request held in two static fields.
 * A request first filters the asked permissions down to those not yet granted; if none remain the
 * listener is called at once, otherwise the code and listener are stored and only the denied ones
 * are requested from the activity or fragment. The host must forward its
 * onRequestPermissionsResult here, where a matching code clears the stored state and reports
 * granted or denied. Because the state is static and single, a second request made before the
 * first is answered replaces the first listener.
 */
package com.quarevio.txb.toolutils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请: 全部已授予时立即回调 onPermissionGranted, 否则向系统申请,
 * 结果由宿主的 onRequestPermissionsResult 转交给 {@link #onRequestPermissionsResult}
 */
public class MPermissionUtils {

    /**
     * -1 marks that no request is waiting; it is set back after each handled result.
     */
    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        String[] denied = getDeniedPermissions(activity, permissions);
        if (denied.length == 0) {
            listener.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = listener;
        ActivityCompat.requestPermissions(activity, denied, requestCode);
    }

    public static void requestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, OnPermissionListener listener) {
        // The fragment must be attached, since its activity is used for the permission check.
        String[] denied = getDeniedPermissions(fragment.getActivity(), permissions);
        if (denied.length == 0) {
            listener.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = listener;
        fragment.requestPermissions(denied, requestCode);
    }

    /**
     * 宿主的 onRequestPermissionsResult 中调用
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for another request code, or arriving when nothing is pending, are left alone.
        if (mOnPermissionListener == null || requestCode != mRequestCode) {
            return;
        }
        OnPermissionListener listener = mOnPermissionListener;
        // State is cleared before the callback, so the listener can start a new request without it
        // being wiped afterwards.
        mOnPermissionListener = null;
        mRequestCode = -1;
        // An empty result array, as when the request is interrupted, counts as denied; otherwise a
        // single non-granted entry is enough to deny.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    private static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
