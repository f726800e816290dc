/*
 * Reports whether notifications are enabled for this app, through the support library's
 * NotificationManagerCompat so older platform versions are covered.
 */
package com.quarevio.txb.toolutils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限是否开启
 */
public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
