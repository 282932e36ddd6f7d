/*
 * Serves a WebView game's files from the app's assets instead of the network, and fires ad calls
 * at set points in play. shouldInterceptRequest handles local requests: any URL containing
 * ProtocalActivity.replace_str or an entry of assets_dir_names is mapped to an asset path by
 * deal_url_str and given a MIME type from its extension. Every other URL is answered with a
 * placeholder asset under "unknown/". Ad methods are called by class and method name through
 * ReflectUtils. The static event_name, the splash image and the URL markers on ProtocalActivity
 * are state shared with DealJsMsg and the activity.
 */
package com.google.liferestart;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import com.google.liferestartutils.ReflectUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

public class BMHWebViewClient extends WebViewClient {

    /**
     * Its base context supplies the AssetManager that every intercepted request is read from; it
     * is set once in the constructor.
     */
    private Activity activity;
    private static final String TAG = "BMHWebViewClient_xyz";
    /**
     * Static label of the last user action, starting as "normal". It is shared by all instances
     * and is also written by DealJsMsg.js_msg.
     */
    public static String event_name = "normal";

    public BMHWebViewClient(Activity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d(TAG, "onPageFinished : " + url);

        // The first finished page hides the splash image. remove_splash_img nulls its reference,
        // so later calls do nothing.
        ProtocalActivity.remove_splash_img();

        // This is a substring test, so a fragment such as "...index.html#random" matches. It
        // passes post_show_inter the same two ints (99, 500) that DealJsMsg passes for "#random".
        if (url.contains("#random"))
        {
            event_name = "random";
            Log.d(TAG, "点击随机分配");
            int sleep = 500;
            int R_age = 99;
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_inter", new Class[]{int.class, int.class},
                    new Object[]{R_age, sleep});
        }
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        Log.d(TAG, "onPageStarted : " + s);
        super.onPageStarted(webView, s, bitmap);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d(TAG, "shouldOverrideUrlLoading : " + request.getUrl().toString());
        }

        // Returning true cancels the navigation, so a link whose URL lacks replace_str goes
        // nowhere. Only URLs containing it reach the default handling.
        if (!request.getUrl().toString().contains(ProtocalActivity.replace_str)){
            return true;
        }
        else
        {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    public boolean is_assets_dir(String url)
    {
        for(int i=0;i<ProtocalActivity.assets_dir_names.length;i++)
        {
            if (url.contains(ProtocalActivity.assets_dir_names[i]))
            {
                return  true;
            }
        }
        return false;
    }

    public String deal_url_str(String url)
    {
        String urlStr = url;

        // split takes a regex, so the '?' must be escaped. Index 0 is the whole string when there
        // is no query.
        urlStr = urlStr.split("\\?")[0]
                .replace("http://" + ProtocalActivity.replace_str + "/", "")
                .replace("https://" + ProtocalActivity.replace_str + "/", "");

        for(int i=0;i<ProtocalActivity.assets_dir_names.length;i++)
        {
            if (urlStr.contains(ProtocalActivity.assets_dir_names[i]))
            {
                //去掉前面的http目录
                urlStr = urlStr.replace("http://" + ProtocalActivity.assets_dir_names[i], ProtocalActivity.assets_dir_names[i])
                        .replace("https://" + ProtocalActivity.assets_dir_names[i], ProtocalActivity.assets_dir_names[i]);
                // Only the first matching name is stripped, so the order of assets_dir_names
                // decides which prefix is removed.
                break;
            }
        }

        return urlStr;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        try {
            // Every intercepted request waits 100 ms on the calling thread before it is routed. An
            // interrupt is only printed.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        String url = request.getUrl().toString();
        String newUrl = "";
        String type;
        // A score-save request fires several ad calls whose Class[] signatures differ (int vs
        // long). Each one must match its target method's parameter types exactly. The request then
        // still goes through the routing below.
        if (url.contains("Gamescore/saveGamescore"))
        {
            Log.d(TAG, "游戏结束");

            int sleep = 500;
            int R_age = 99;
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_inter", new Class[]{int.class, int.class},
                    new Object[]{R_age, sleep});
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_inter_anyway", new Class[]{long.class},
                    new Object[]{sleep});
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_inter", new Class[]{long.class},
                    new Object[]{sleep});

            ReflectUtils.InvokeStaticVoidMethod("com.google.chuanshanjia_utils.AdManager", "post_show_inter", new Class[]{long.class},
                    new Object[]{(long)sleep});
            ReflectUtils.InvokeStaticVoidMethod("com.ovsdk.utils.AdManager", "post_show_inter", new Class[]{int.class, long.class},
                    new Object[]{-1, (long)sleep});
            ReflectUtils.InvokeStaticVoidMethod("com.google.runtime.InteractionExpress", "post_show_ad_delay", new Class[]{long.class},
                    new Object[]{(long)sleep});
        }



        // This is the local branch. A URL that only contains an asset folder name is also served
        // from assets, not fetched.
        if (url.contains(ProtocalActivity.replace_str) || is_assets_dir(url))
        {
            Log.d(TAG, "shouldInterceptRequest local : " + url);
            InputStream inputStream = null;
            try {
                newUrl = deal_url_str(url);

                // The checks are ordered substring tests. ".js" would also match ".json", so JSON
                // is excluded here and matched further down. For example, "data.json" skips this
                // branch and ends up as "application/json".
                if (newUrl.contains(".js") && !newUrl.contains(".json"))
                {
                    type = "text/javascript";
                }
                else if (newUrl.contains(".png")){
                    type = "image/png";
                }
                else if (newUrl.contains(".gif")){
                    type = "image/gif";
                }
                else if (newUrl.contains(".html"))
                {
                    type = "text/html";
                }
                else if (newUrl.contains(".css")){
                    type = "text/css";
                }
                else if (newUrl.contains(".jpg"))
                {
                    type = "image/jpeg";
                }
                else if (newUrl.contains(".json")) {
                    type = "application/json";
                }
                else if (newUrl.contains(".woff2")) {
                    type = "application/font-woff2";
                }
                else if (newUrl.contains(".mp3")){
                    type = "audio/mpeg";
                }
                else if (newUrl.contains(".wav")){
                    type = "audio/x-wav";
                }
                else if (newUrl.contains(".bin")){
                    type = "application/octet-stream";
                }
                else{
                    // An unknown extension still opens the asset; it is only given the generic
                    // type.
                    Log.e(TAG, "unknown type : " + url);
                    type = "application/*";
                }

                // A missing asset throws IOException, and the catch below hands the request to
                // default handling.
                inputStream = activity.getBaseContext().getAssets().open(newUrl);
                // "UTF-8" is declared for every type, including images and audio. The WebView
                // reads the stream.
                return new WebResourceResponse(type, "UTF-8",inputStream);

            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "error : " + url);
                return super.shouldInterceptRequest(view, request);
            }
        }
        else {
            // Non-local URLs are never fetched here. Each gets a placeholder asset chosen by
            // extension, and gif, jpg and ico requests all get unknown.png.
            Log.d(TAG, "shouldInterceptRequest web : " + url);

            try {
                if (request.getUrl().toString().contains(".js") && !request.getUrl().toString().contains(".json"))
                {
                    type = "text/javascript";
                    newUrl = "unknown" + File.separator + "unknown.js";
                }
                else if (request.getUrl().toString().contains(".png")){
                    type = "image/*";
                    newUrl = "unknown" + File.separator + "unknown.png";
                }
                else if (request.getUrl().toString().contains(".gif")){
                    type = "image/*";
                    newUrl = "unknown" + File.separator + "unknown.png";
                }
                else if (request.getUrl().toString().contains(".jpg"))
                {
                    type = "image/*";
                    newUrl = "unknown" + File.separator + "unknown.png";
                }
                else if (request.getUrl().toString().contains(".ico"))
                {
                    type = "image/*";
                    newUrl = "unknown" + File.separator + "unknown.png";
                }
                else if (request.getUrl().toString().contains(".html"))
                {
                    type = "text/html";
                    newUrl = "unknown" + File.separator + "unknown.html";
                }
                else if (request.getUrl().toString().contains(".css")){
                    type = "text/css";
                    newUrl = "unknown" + File.separator + "unknown.css";
                }
                else if (request.getUrl().toString().contains(".json")) {
                    type = "application/json";
                    newUrl = "unknown" + File.separator + "unknown.json";
                }
                else{
                    Log.e(TAG, "unknown type : " + url);
                    type = "application/*";
                    // Any other extension is served the JavaScript placeholder under the generic
                    // type.
                    newUrl = "unknown" + File.separator + "unknown.js";
                }

                InputStream inputStream = activity.getBaseContext().getAssets().open(newUrl);
                // The request headers are only logged; they do not change the response.
                Map<String, String> request_headers = request.getRequestHeaders();

                for(Iterator<String> iter = request_headers.keySet().iterator(); iter.hasNext();) {
                    String k = iter.next();
                    String v = request_headers.get(k);
                    Log.d(TAG, k + "  ==>  " + v);
                }

                return new WebResourceResponse(type, "UTF-8",inputStream);

            } catch (Exception e2) {
                e2.printStackTrace();
                Log.d(TAG, "newUrl : " + newUrl);
                Log.e(TAG, "error2 : " + url);
                return super.shouldInterceptRequest(view, request);
            }
        }
    }
}
