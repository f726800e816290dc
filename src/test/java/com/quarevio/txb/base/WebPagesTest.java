package com.quarevio.txb.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.quarevio.txb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The agreement / privacy page (from the welcome dialog and the settings) and the help article page
 * (from the help centre) show the title and the page they were started with; back closes them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void privacyPolicyShowsTitleAndLoadsUrl() {
        String url = "http://www.app-host.example:9090/jsp/iosMerchants/privacy_policy.jsp";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePrivacyPolicyActivity.class)
                .putExtra("title", "隐私政策").putExtra("url", url);
        MinePrivacyPolicyActivity activity = Robolectric.buildActivity(MinePrivacyPolicyActivity.class, intent).setup().get();

        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.titleBarName)).getText().toString());
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.tv_content)).getLastLoadedUrl());

        activity.findViewById(R.id.titleBarBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpArticleShowsTitleAndContent() {
        String content = "<p>如何添加客户</p>";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "新手指南").putExtra("content", content);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("新手指南", ((TextView) activity.findViewById(R.id.titleBarName)).getText().toString());
        assertEquals(content, shadowOf((WebView) activity.findViewById(R.id.fullWebView)).getLastLoadDataWithBaseURL().data);

        activity.findViewById(R.id.titleBarBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
