/*
 * Handles interstitial ad callbacks from the ad SDK. A shown ad sends buildRespond(1) to the
 * static JSBridge.callbackADInterstitial and a failed show sends buildRespond(0). Click and close
 * events only write a log line.
 */
package com.lormezo.sdk233;

import com.android.killer.Log;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.lormezo.cordova.jsbridge.JSBridge;

public class MyInterstitialAd implements IAdCallback {
    public void showInterstitialAd() {
        Log.LogStr("showInterstitialAd()V");
    }

    @Override
    public void onAdShow() {
        android.util.Log.i("InterstitialAd", "onAdShow");
        // The null check makes an event that arrives before any callback is held log only.
        if (JSBridge.callbackADInterstitial == null) {
            return;
        }
        JSBridge.callbackADInterstitial.success(JSBridge.buildRespond(1));
    }

    @Override
    public void onAdShowFailed(int code, String msg) {
        android.util.Log.i("InterstitialAd", "onAdShowFailed" + code +" "+msg);
        if (JSBridge.callbackADInterstitial == null) {
            return;
        }
        // The failure code and message are logged above, but only the constant 0 is passed on.
        JSBridge.callbackADInterstitial.success(JSBridge.buildRespond(0));
    }

    @Override
    public void onAdClick() {
        android.util.Log.i("InterstitialAd", "onAdClick");
    }

    @Override
    public void onAdClose() {
        android.util.Log.i("InterstitialAd", "onAdClose");
    }
}
