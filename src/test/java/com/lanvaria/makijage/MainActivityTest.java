/*
 * Robolectric checks of the main screen: starting it loads the guide page and the trends PDF, the
 * bottom bar's first two children swap between the web view and the PDF view, links load inside
 * the web view, and app start logs analytics and push activation.
 */
package com.lanvaria.makijage;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own fully set-up activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void showsGuidePageAndTrendsPdfByTab() {
        assertEquals("file:///android_asset/eyes.html", shadowOf(main.webView).getLastLoadedUrl());
        // The PDF stub keeps the asset's raw bytes, so the first four must be the PDF signature.
        assertEquals("%PDF", new String(main.pdfView.document, 0, 4));
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        bar.getChildAt(1).performClick();
        assertEquals(GONE, main.webView.getVisibility());
        assertEquals(VISIBLE, main.pdfView.getVisibility());
        bar.getChildAt(0).performClick();
        assertEquals(VISIBLE, main.webView.getVisibility());
        assertEquals(GONE, main.pdfView.getVisibility());
    }

    @Test
    public void linkOpensInsideWebView() {
        String link = "https://example.org/lips/";
        // A dynamic proxy returns the link's Uri for every WebResourceRequest method, so getUrl
        // yields the link.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(link));
        assertTrue(main.webView.getWebViewClient().shouldOverrideUrlLoading(main.webView, request));
        assertEquals(link, shadowOf(main.webView).getLastLoadedUrl());
    }

    @Test
    public void appStartActivatesAnalyticsAndPush() {
        // Index 0 is the first message that the analytics and push stubs logged under each tag.
        assertEquals("activate YOUR_APPMETRICA_API_KEY", ShadowLog.getLogsForTag("YandexMetrica").get(0).msg);
        assertEquals("init app YOUR_ONESIGNAL_APP_ID sender REMOTE", ShadowLog.getLogsForTag("OneSignal").get(0).msg);
    }
}
