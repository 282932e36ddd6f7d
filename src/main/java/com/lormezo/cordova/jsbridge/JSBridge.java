/*
 * Receives named actions from the page through Cordova, keeps that action's callback in a static
 * field and posts the matching MainActivity call to the UI thread. execute returns before any ad
 * is shown. The answer reaches the page later, when ad code replies through the stored field with
 * a buildRespond object.
 */
package com.lormezo.cordova.jsbridge;

import com.lormezo.vampiresurvivors.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova plugin the page calls to show ads and the privacy policy. Each ad call keeps the page's
 * callback, which the ad callbacks in com.lormezo.sdk233 answer later.
 */
public class JSBridge extends CordovaPlugin {
    /**
     * Only the latest callback per ad kind is kept, so a second call of the same action before the
     * first is answered replaces it.
     */
    public static CallbackContext callbackADVideo;
    public static CallbackContext callbackADInterstitial;
    public static CallbackContext callbackADInterstitialVideo;
    public static CallbackContext callbackADBanner;

    /**
     * Builds the one-field reply the page reads; for example, buildRespond(1) gives {"code":1}.
     * The game screen tests expect 1 when an ad is shown or rewarded and 0 when it fails.
     */
    public static JSONObject buildRespond(int code) {
        JSONObject respond = new JSONObject();
        try {
            respond.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return respond;
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        final MainActivity activity = MainActivity.myMainActivity;
        Runnable show;
        switch (action) {
            case "showVideoAd":
                callbackADVideo = callbackContext;
                show = () -> activity.myVideoAd.showVideoAd();
                break;
            case "showInterstitialAd":
                callbackADInterstitial = callbackContext;
                show = () -> activity.myInterstitialAd.showInterstitialAd();
                break;
            case "showInterstitialVideoAd":
                callbackADInterstitialVideo = callbackContext;
                show = () -> activity.myInterstitialVideoAd.showInterstitialVideoAd();
                break;
            case "showBannerAd":
                callbackADBanner = callbackContext;
                show = () -> activity.myBannerAd.showBannerAd();
                break;
            case "showPrivacy":
                show = () -> activity.showPrivacy();
                break;
            // Returning false tells Cordova the action is unknown, so no callback is stored and
            // nothing is posted.
            default:
                return false;
        }
        activity.runOnUiThread(show);
        return true;
    }
}
