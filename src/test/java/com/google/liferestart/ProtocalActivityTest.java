/*
 * Robolectric tests for ProtocalActivity, the web screen, and for its BMHWebViewClient and
 * DealJsMsg. Each test builds the activity through create, start and resume. It then reaches the
 * platform WebView behind activity.webView through its shadow to read what was loaded, registered
 * and set. Request interception is driven by hand-made GET requests, whose header read can run
 * extra code so one request can happen in the middle of another. event_name is static, so each
 * test sets it before checking it.
 */
package com.google.liferestart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProtocalActivityTest {

    private static final String GAME_URL =
            "https://www.baidu.com/www.wesane.com/v6p9d9t4.ssl.hwcdn.net/html/5185382/index.html";

    /**
     * setup runs the whole create, start and resume sequence, so anything loaded while the screen
     * starts is already recorded.
     */
    private static ProtocalActivity open(Intent intent) {
        return Robolectric.buildActivity(ProtocalActivity.class, intent).setup().get();
    }

    private static ShadowWebView systemWebView(ProtocalActivity activity) {
        // getView yields the underlying view, and the cast lets Robolectric's WebView shadow
        // report loads, JS interfaces and the client.
        return shadowOf((android.webkit.WebView) activity.webView.getView());
    }

    /**
     * Plain request whose header hook does nothing.
     */
    private static WebResourceRequest get(final String url) {
        return get(url, () -> { });
    }

    /** A request whose headers are read while onHeaders runs, as when another request comes in meanwhile. */
    private static WebResourceRequest get(final String url, final Runnable onHeaders) {
        // Only getUrl and getRequestHeaders carry test data, and the hook runs before the headers
        // are returned.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { onHeaders.run(); return Collections.singletonMap("Accept", "*/*"); }
        };
    }

    /**
     * Reads the whole response stream into a UTF-8 string.
     */
    private static String body(WebResourceResponse response) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = response.getData();
        in.transferTo(out);
        return out.toString("UTF-8");
    }

    @Test
    public void opensGamePageWithInterfaceAndClient() {
        ProtocalActivity activity = open(new Intent());
        ShadowWebView web = systemWebView(activity);

        // With no extra, the screen loads GAME_URL and registers DealJsMsg under the name
        // JsMsgCls.
        assertEquals(GAME_URL, web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("JsMsgCls") instanceof DealJsMsg);
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.webView.getSettings().getDomStorageEnabled());
        assertNotNull(web.getWebViewClient());
    }

    @Test
    public void xmlPathExtraIsLoadedInstead() {
        // An xml_path extra replaces the default address.
        ProtocalActivity activity = open(new Intent().putExtra("xml_path", "http://www.baidu.com/www.wesane.com/a.html"));

        assertEquals("http://www.baidu.com/www.wesane.com/a.html", systemWebView(activity).getLastLoadedUrl());
    }

    @Test
    public void localRequestAnswersAssetWithItsMimeType() throws Exception {
        ProtocalActivity activity = open(new Intent());
        BMHWebViewClient client = new BMHWebViewClient(activity);

        // A request for the game page is answered from assets as HTML, even with a query. The HTML
        // contains the page's start message to JsMsgCls.
        WebResourceResponse page = client.shouldInterceptRequest(activity.webView, get(GAME_URL + "?v=1"));

        assertEquals("text/html", page.getMimeType());
        assertTrue(body(page).contains("JsMsgCls.js_msg('#start')"));
        // deal_url_str drops the query and the leading address part, which leaves the asset path
        // used for the lookup.
        assertEquals("v6p9d9t4.ssl.hwcdn.net/html/5185382/index.html", client.deal_url_str(GAME_URL + "?v=1"));
    }

    @Test
    public void webRequestGetsPlaceholderAndMissingAssetFallsBack() throws Exception {
        ProtocalActivity activity = open(new Intent());
        BMHWebViewClient client = new BMHWebViewClient(activity);

        // Requests outside the local address get generated bodies typed by file extension; a query
        // after .json does not change the type.
        WebResourceResponse script = client.shouldInterceptRequest(activity.webView, get("https://cdn.example/lib.js"));
        assertEquals("text/javascript", script.getMimeType());
        assertTrue(body(script).contains("Placeholder"));
        WebResourceResponse json = client.shouldInterceptRequest(activity.webView, get("https://cdn.example/a.json?v=2"));
        assertEquals("application/json", json.getMimeType());
        assertEquals("{}\n", body(json));
        assertEquals("text/css", client.shouldInterceptRequest(activity.webView, get("https://cdn.example/a.css")).getMimeType());

        // A local address with no matching asset returns null, which leaves the WebView to load it
        // itself.
        assertNull(client.shouldInterceptRequest(activity.webView, get("http://www.baidu.com/www.wesane.com/none.js")));
    }

    @Test
    public void requestsOnTwoThreadsKeepTheirOwnMimeType() throws Exception {
        ProtocalActivity activity = open(new Intent());
        BMHWebViewClient client = new BMHWebViewClient(activity);
        WebResourceResponse[] image = new WebResourceResponse[1];
        // This request runs on another thread and is started and finished from inside the css
        // request's header read. It therefore completes while the css request is still in
        // progress.
        Thread other = new Thread(() -> image[0] = client.shouldInterceptRequest(activity.webView, get("https://cdn.example/a.png")));

        WebResourceResponse css = client.shouldInterceptRequest(activity.webView, get("https://cdn.example/a.css", () -> {
            other.start();
            try {
                other.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }));

        // Passes only if the type chosen for neither request leaks into the other.
        assertEquals("text/css", css.getMimeType());
        assertEquals("image/*", image[0].getMimeType());
    }

    @Test
    public void pageFinishedAndMessagesHideSplash() {
        ProtocalActivity activity = open(new Intent());
        View splash = activity.findViewById(com.lormezo.vampiresurvivors.R.id.splash_img);
        assertEquals(View.VISIBLE, splash.getVisibility());

        // The fragment after # becomes event_name without the # sign, and the finished page hides
        // the splash.
        new BMHWebViewClient(activity).onPageFinished(activity.webView, GAME_URL + "#random");

        assertEquals(View.GONE, splash.getVisibility());
        assertEquals("random", BMHWebViewClient.event_name);
    }

    @Test
    public void destroyReleasesWebViewAndActivity() {
        ActivityController<ProtocalActivity> controller = Robolectric.buildActivity(ProtocalActivity.class, new Intent()).setup();
        ShadowWebView web = systemWebView(controller.get());

        // Destroying the activity is expected to destroy the WebView and to clear the static
        // mActivity.
        controller.destroy();

        assertTrue(web.wasDestroyCalled());
        assertNull(ProtocalActivity.mActivity);
    }

    @Test
    public void jsMessagesRecordEventAndCountOnce() {
        ProtocalActivity activity = open(new Intent());
        DealJsMsg msg = (DealJsMsg) systemWebView(activity).getJavascriptInterface("JsMsgCls");

        // A message that starts with # sets event_name to the text after it.
        msg.js_msg("#give_skin");
        assertEquals("give_skin", BMHWebViewClient.event_name);
        // Sending the same plain message twice leaves its count in the mysp preferences at 1, and
        // a key that was never sent reads 0.
        msg.js_msg("jinrupifujiemian");
        msg.js_msg("jinrupifujiemian");

        assertEquals(1, DealJsMsg.getInt(RuntimeEnvironment.getApplication(), "jinrupifujiemian", "mysp"));
        assertEquals(0, DealJsMsg.getInt(RuntimeEnvironment.getApplication(), "jinruzizhuanjiemian", "mysp"));
    }
}
