/*
 * Handles interstitial video ad callbacks from the ad SDK. A show reports buildRespond(1) through
 * the static JSBridge.callbackADInterstitialVideo and a failed show reports buildRespond(0). Click
 * and close events are only logged.
 */
package com.lormezo.sdk233;

import com.android.killer.Log;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.lormezo.cordova.jsbridge.JSBridge;

public class MyInterstitialVideoAd implements IAdCallback {
    public void showInterstitialVideoAd() {
        Log.LogStr("showInterstitialVideoAd()V");
    }

    @Override
    public void onAdShow() {
        android.util.Log.i("InterstitialVideoAd", "onAdShow");
        // When the shared callback is null, the show is only logged.
        if (JSBridge.callbackADInterstitialVideo == null) {
            return;
        }
        JSBridge.callbackADInterstitialVideo.success(JSBridge.buildRespond(1));
    }

    @Override
    public void onAdShowFailed(int code, String msg) {
        // The code and message are concatenated here without a separator, for example 1001 and
        // "timeout" log as onAdShowFailed1001timeout.
        android.util.Log.i("InterstitialVideoAd", "onAdShowFailed" + code+msg);
        if (JSBridge.callbackADInterstitialVideo == null) {
            return;
        }
        JSBridge.callbackADInterstitialVideo.success(JSBridge.buildRespond(0));
    }

    @Override
    public void onAdClick() {
        android.util.Log.i("InterstitialVideoAd", "onAdClick");
    }

    @Override
    public void onAdClose() {
        android.util.Log.i("InterstitialVideoAd", "onAdClose");
    }
}
