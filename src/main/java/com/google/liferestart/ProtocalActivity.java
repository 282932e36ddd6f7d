/*
 * Full-screen activity hosting the X5 WebView that runs the game. onCreate applies TBS settings,
 * gives DealJsMsg its context, hides the system bars and inflates the layout by resource name. It
 * then calls check_network, which only calls load_game. load_game applies an optional "xml_path"
 * intent extra, enables script and storage, registers the JS bridge and client, and loads the
 * start URL. The static fields are shared with BMHWebViewClient and DealJsMsg.
 */
package com.google.liferestart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.liferestartutils.LayoutUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

@SuppressLint("SetJavaScriptEnabled")
public class ProtocalActivity extends Activity {

    private static final String TAG = "Protocal_xyz";

    /**
     * Static so remove_splash_img can reach it. The first call nulls it.
     */
    private static ImageView splash_iv = null;

    /**
     * Start URL. Its host part contains replace_str, so BMHWebViewClient serves it from assets
     * instead of the network.
     */
    String xml_path = "https://www.baidu.com/www.wesane.com/v6p9d9t4.ssl.hwcdn.net/html/5185382/index.html";

    boolean textZoom = true;

    public static Activity mActivity = null;

    public static String replace_str = "www.baidu.com/www.wesane.com";

    /**
     * Substrings that mark a URL as an asset request. In deal_url_str, the first match in this
     * order wins.
     */
    public static String[] assets_dir_names = {"demo.jb51.net", "imasdk.googleapis.com", "v6p9d9t4.ssl.hwcdn.net", "webpack---NineSlice"};

    private static final int CHECK_NET_WORK = 0;

    private static final int CHECK_URL = 0;

    private BMHWebViewClient mBMHWebViewClient;

    public WebView webView;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    /**
     * Passes two TBS flags to QbSdk. It runs first in onCreate, before the WebView is inflated.
     */
    private void dex2oat_youhua()
    {
        HashMap<String, Object> map = new HashMap<>();

        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);

        QbSdk.initTbsSettings(map);
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        dex2oat_youhua();
        // The context is registered before any page loads, so the one-time flags in js_msg can
        // reach preferences.
        DealJsMsg.onCreate(mActivity);

        // 去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 应用运行时, 隐藏虚拟键-Home 键盘
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 表示View可以在系统Window的布局稳定不变，放置一个隐藏类View。
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 需要配合 SYSTEM_UI_FLAG_HIDE_NAVIGATION 属性使用，设置View的可见性，表示这个View不会被系统栏遮盖。
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 可设置在Activity的内容view中使内容全屏。
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏System Bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            // The same immersive flags are reapplied in onResume through hideBottomMenu.
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏

        // The layout and view ids are looked up by name through LayoutUtil rather than the
        // generated R class.
        setContentView(LayoutUtil.getLayoutResourceId(this,
                "protocal_activity"));

        this.webView = findViewById(LayoutUtil.getIdResourceId(this, "webview_compontent"));
        splash_iv = findViewById(LayoutUtil.getIdResourceId(this, "splash_img"));

        check_network();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // WebView history travels in the activity's own state bundle, saved and restored together
        // with it.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    // 不对返回键作任何处理
    @Override
    public void onBackPressed() {
        // Back presses are ignored, so the back key neither navigates the WebView nor finishes the
        // activity.
        return;
    }

    private void hideBottomMenu() {
        // From Honeycomb up to KitKat only the navigation bar is hidden. KitKat and later get the
        // full sticky immersive set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 表示View可以在系统Window的布局稳定不变，放置一个隐藏类View。
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 需要配合 SYSTEM_UI_FLAG_HIDE_NAVIGATION 属性使用，设置View的可见性，表示这个View不会被系统栏遮盖。
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 可设置在Activity的内容view中使内容全屏。
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏System Bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            // Set the content to appear under the system bars so that the
            // content doesn't resize when the system bars hide and show.
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideBottomMenu();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the statics are cleared.
        webView.destroy();
        // The statics are cleared only if they still point at this instance, so destroying an
        // older instance leaves a newer one's state intact.
        if (mActivity == this) {
            mActivity = null;
            splash_iv = null;
            DealJsMsg.onCreate(null);
        }
        super.onDestroy();
    }

    final void check_network() {
        load_game();
    }

    /**
     * Safe to call repeatedly from the client and the JS bridge; after the first call it does
     * nothing.
     */
    public static void remove_splash_img()
    {
        if (splash_iv != null) {
            splash_iv.setVisibility(View.GONE);
            splash_iv = null;
        }
    }

    // 加载地址
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void load_game() {

        // This runs before loadUrl, so an intent extra replaces the default start URL.
        processIntent(getIntent());

        WebSettings webSettings = webView.getSettings();
        //缩放操作
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);

        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口
        webSettings.setDomStorageEnabled(true);//设置适应Html5的一些方法

        //其他细节操作
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件

        DealJsMsg dealJsMsg = new DealJsMsg();
        // Page script must use the name "JsMsgCls" to call DealJsMsg.js_msg.
        webView.addJavascriptInterface(dealJsMsg, "JsMsgCls");
        // The client is installed before loadUrl, so the very first request is intercepted.
        webView.setWebViewClient(mBMHWebViewClient = new BMHWebViewClient(this));
        webView.loadUrl(xml_path);
    }

    private void processIntent(Intent intent){
        String url = intent.getStringExtra("xml_path");
        // A missing or empty extra keeps the default start URL.
        if(!TextUtils.isEmpty(url)){
            xml_path = url;

            textZoom = false;
        }
    }

}
