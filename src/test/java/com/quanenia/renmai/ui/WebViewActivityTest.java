/*
 * Opens WebViewActivity through ToWebViewActivityUtil, once for an enum page and once for a title
 * with a URL. The test reads the title bar and the WebView's last loaded URL to see what was
 * shown. A separate OkHttp pass checks that the server serves every enum page and that each one
 * contains its title.
 */
package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.enums.WebviewInfoEnum;
import com.quanenia.renmai.ui.activity.WebViewActivity;
import com.quanenia.renmai.util.ToWebViewActivityUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * G3: a web page opened the way the app's callers open it (ToWebViewActivityUtil), for a
 * WebviewInfoEnum page and for a title + url; the pages it loads are served by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * Pops the next intent the application started and builds the page from it, so each call uses
     * up one started activity.
     */
    private static WebViewActivity started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static String loaded(WebViewActivity page) {
        // Robolectric's WebView shadow records loadUrl calls and does not render them, so the last
        // recorded URL stands for what the page loaded.
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static String title(WebViewActivity page) {
        return ((TextView) page.findViewById(R.id.tv_top_title)).getText().toString();
    }

    private static String fetch(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The URL is the failure message, so a missing page names itself.
            assertEquals(url, 200, response.code());
            // The body is read inside the try block because the try-with-resources closes the
            // response when the block ends.
            return response.body().string();
        }
    }

    @Test
    public void opensAnEnumPageAndEveryEnumPageExists() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        ToWebViewActivityUtil.withInfo(WebviewInfoEnum.ABOUT_US);
        WebViewActivity page = started();
        assertEquals("关于我们", title(page));
        // The enum's relative path is joined to the server's base URL; for ABOUT_US that gives
        // h5/about_us.html.
        assertEquals(server.server.baseUrl() + "h5/about_us.html", loaded(page));
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());

        for (WebviewInfoEnum info : WebviewInfoEnum.values()) {
            // The loop covers every enum value, so adding a value without a matching page on the
            // server fails here under that value's name.
            assertTrue(info.name(), fetch(server.server.baseUrl() + info.getUrl()).contains(info.getTitle()));
        }
    }

    @Test
    public void opensATitleAndUrl() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        String url = server.server.baseUrl() + WebviewInfoEnum.USER_SECRET.getUrl();
        // A full URL is passed here instead of an enum, and the page must show the given title
        // rather than one taken from an enum.
        ToWebViewActivityUtil.withTitleAndUrl("隐私", url);
        WebViewActivity page = started();
        assertEquals("隐私", title(page));
        assertEquals(url, loaded(page));
    }
}
