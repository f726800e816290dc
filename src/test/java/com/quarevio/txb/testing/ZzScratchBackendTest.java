package com.quarevio.txb.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class ZzScratchBackendTest {
    @Test
    public void roundTrip() {
        TestBackend.start();
        TestBackend.loginAs("lisi");
        assertEquals("u2", RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).getString("id", ""));
        final String[] got = new String[1];
        OkHttpUtils.post().url("http://api.example:9090/control/app/resource/updateClientInfo")
                .addParams("id", "c1").addParams("activeStatus", "resource_status_3_0").addParams("userId", "u2")
                .build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) { got[0] = "ERR " + e; }
            @Override public void onResponse(String response, int id) { got[0] = response; }
        });
        TestBackend.settle();
        System.out.println("GOT " + got[0]);
        assertTrue(got[0].contains("意向未激活"));
        assertEquals("resource_status_3_0", TestBackend.store().find("clients", "c1").get("activeStatus").getAsString());
        TestBackend.start();
        assertEquals("resource_status_0_0", TestBackend.store().find("clients", "c1").get("activeStatus").getAsString());
    }
}
