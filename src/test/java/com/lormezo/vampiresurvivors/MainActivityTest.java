/*
 * Robolectric tests of MainActivity, the game screen: its layout, the JSBridge actions the page
 * sends and the consent dialog. Each test starts the screen with or without consent saved through
 * SharedInfoService, which decides whether the dialog appears. It then calls the plugin as the
 * page would and reads the replies through a recording callback. Preferences persist within one
 * test, and the consent test relies on this to start the screen twice.
 */
package com.lormezo.vampiresurvivors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.lormezo.cordova.jsbridge.JSBridge;
import com.lormezo.privacy.PrivacyActivity;
import com.lormezo.privacy.UserAgreeActivity;
import com.lormezo.privacy.utils.SPUtils;
import com.lormezo.sdk233.Constant;

import gamelib.protocal.SharedInfoService;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Answers the page's callback as the page would see it: the code of each result. */
    static class PageCallback extends CallbackContext {
        /**
         * Holds each result's message in arrival order, for example {"code":1}.
         */
        final List<String> results = new ArrayList<>();

        /**
         * The callback id is arbitrary here, because the override below catches the results
         * instead of sending them to the web view.
         */
        PageCallback(CordovaWebView webView) {
            super("cb", webView);
        }

        @Override
        public void sendPluginResult(PluginResult pluginResult) {
            results.add(pluginResult.getMessage());
        }
    }

    /**
     * Consent has to be saved before the activity is built, since the dialog check happens while
     * the screen starts.
     */
    static MainActivity startGameScreen(boolean launcherConsent) {
        if (launcherConsent) {
            SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setIsAgreeProtocl(true);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static CordovaWebView appView(MainActivity activity) throws Exception {
        // appView is a protected field of CordovaActivity, so it is read by reflection.
        Field field = CordovaActivity.class.getDeclaredField("appView");
        field.setAccessible(true);
        return (CordovaWebView) field.get(activity);
    }

    static PageCallback callPage(MainActivity activity, String action) throws Exception {
        CordovaWebView appView = appView(activity);
        // The plugin is looked up by the name it is registered under.
        JSBridge bridge = (JSBridge) appView.getPluginManager().getPlugin("JSBridge");
        PageCallback callback = new PageCallback(appView);
        // execute only stores the callback and posts work. Idling the main looper runs that work,
        // and any ad callback it triggers, before the results are read.
        assertTrue(bridge.execute(action, new JSONArray(), callback));
        ShadowLooper.idleMainLooper();
        return callback;
    }

    @Test
    public void gameScreenLoadsLaunchPageInsideAdLayout() throws Exception {
        MainActivity activity = startGameScreen(true);

        RelativeLayout adMain = activity.findViewById(R.id.ad_main);
        assertEquals(adMain, activity.myLayout);
        WebView webView = (WebView) adMain.getChildAt(0);
        // The game page loads into the web view, which is child 0 of the ad layout myLayout.
        assertEquals("https://localhost/index.html", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(activity.myVideoAd);
        assertNotNull(activity.myBannerAd);
    }

    @Test
    public void pageRewardedVideoGetsRewardCode() throws Exception {
        MainActivity activity = startGameScreen(true);

        // The rewarded video's answer arrives through the stored callback as one result with code
        // 1.
        PageCallback callback = callPage(activity, "showVideoAd");

        assertEquals(List.of("{\"code\":1}"), callback.results);
    }

    @Test
    public void interstitialShowAndFailReportOneAndZero() throws Exception {
        MainActivity activity = startGameScreen(true);
        // Each call replaces JSBridge's stored interstitial callback, so onAdShow answers only the
        // first call and onAdShowFailed only the second.
        PageCallback shown = callPage(activity, "showInterstitialAd");
        activity.myInterstitialAd.onAdShow();
        PageCallback failed = callPage(activity, "showInterstitialAd");
        activity.myInterstitialAd.onAdShowFailed(1, "no fill");

        assertEquals(List.of("{\"code\":1}"), shown.results);
        assertEquals(List.of("{\"code\":0}"), failed.results);
    }

    @Test
    public void unknownActionIsRefused() throws Exception {
        MainActivity activity = startGameScreen(true);
        CordovaWebView appView = appView(activity);
        JSBridge bridge = (JSBridge) appView.getPluginManager().getPlugin("JSBridge");

        // An unknown action is refused with false.
        assertFalse(bridge.execute("showNothing", new JSONArray(), new PageCallback(appView)));
    }

    @Test
    public void showPrivacyFromPageOpensPolicy() throws Exception {
        MainActivity activity = startGameScreen(true);

        // showPrivacy stores no callback; its only effect is the started PrivacyActivity.
        callPage(activity, "showPrivacy");

        assertEquals(PrivacyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentDialogAgreeSavesAndNextStartAsksNoMore() {
        MainActivity activity = startGameScreen(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        // The dialog text is the two Constant descriptions with the app name between them.
        assertEquals(Constant.privacy_big_description1 + "吸血鬼幸存者" + Constant.privacy_big_description2,
                content.getText().toString());
        assertEquals("个性化广告说明", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // Agreeing closes the dialog and saves SP_PRIVACY_KEY through SPUtils.
        dialog.findViewById(R.id.btn_agree).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(new SPUtils(activity).getBoolean(Constant.SP_PRIVACY_KEY, false));
        // The page can still open the dialog on demand after consent has been given.
        activity.showPrivacyDialog();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // reset clears the recorded latest dialog, so a null after the second start proves that no
        // new dialog was shown.
        ShadowDialog.reset();
        startGameScreen(false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void launcherConsentSkipsDialog() {
        // Consent saved only through SharedInfoService is enough for the screen to skip its own
        // dialog.
        startGameScreen(true);

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void consentDialogLinksOpenAgreementAndPolicy() {
        MainActivity activity = startGameScreen(false);
        TextView line = ShadowDialog.getLatestDialog().findViewById(R.id.tv_button);
        Spanned text = (Spanned) line.getText();
        // Relies on the agreement link being the first span and the policy link the second.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);

        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(line);
        assertEquals(UserAgreeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(line);
        assertEquals(PrivacyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
