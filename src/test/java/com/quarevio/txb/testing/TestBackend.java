package com.quarevio.txb.testing;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.quarevio.txb.backend.BackendServer;
import com.quarevio.txb.backend.Store;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.Dispatcher;

/** Test harness: the backend stand-in in this JVM, the app's fixed URLs routed to it as a proxy. */
public final class TestBackend {

    private static BackendServer sServer;

    private TestBackend() {
    }

    /** Starts the stand-in once per JVM, points http.proxyHost/Port at it and puts its store back to the seed. */
    public static synchronized BackendServer start() {
        if (sServer == null) {
            sServer = BackendServer.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(sServer.port()));
        sServer.reset();
        return sServer;
    }

    /** The stand-in's store (starts the stand-in when no test has yet). */
    public static synchronized Store store() {
        return sServer == null ? start().store() : sServer.store();
    }

    /** Writes the stored user into the app's prefs as LoginActivity does after a good login. */
    public static void loginAs(String userName) {
        JsonObject u = store().user(userName);
        if (u == null) {
            throw new IllegalArgumentException("no seeded user " + userName);
        }
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("share_data", Context.MODE_PRIVATE).edit();
        e.putString("activation_role", Store.str(u, "postType"));
        e.putString("id", Store.str(u, "id"));
        String[][] keys = {{"username", "userName"}, {"staffName", "realName"}, {"recCode", "reCode"},
                {"levelCode", "levelCode"}, {"postSerialNumber", "postSerialNumber"}, {"departmentName", "departmentName"},
                {"roleName", "roleName"}, {"phone", "phoneNumber"}, {"email", "eamilNumber"}};
        for (String[] k : keys) {
            if (!Store.str(u, k[0]).isEmpty()) {
                e.putString(k[1], Store.str(u, k[0]));
            }
        }
        e.commit();
    }

    /** Idles the main looper until every HTTP call in flight has been answered and delivered (at most ~10 s). */
    public static void settle() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        int quiet = 0;
        for (long end = System.currentTimeMillis() + 10_000; quiet < 2 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            boolean idle = dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && ShadowLooper.shadowMainLooper().isIdle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Settles until the stand-in holds that many files, each picked picture compressed and uploaded (at most ~10 s). */
    public static void settleUntilFiles(int files) {
        for (long end = System.currentTimeMillis() + 10_000; store().table("files").size() < files && System.currentTimeMillis() < end; ) {
            settle();
        }
        settle();
    }
}
