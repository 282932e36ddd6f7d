/*
 * Receives banner ad callbacks from the ad SDK and reports show results through the static
 * JSBridge.callbackADBanner. A shown ad reports buildRespond(1) and a failed show reports
 * buildRespond(0); clicks and closes are only logged.
 */
package com.lormezo.sdk233;

import com.android.killer.Log;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.lormezo.cordova.jsbridge.JSBridge;

public class MyBannerAd implements IAdCallback {
    public void showBannerAd() {
        Log.LogStr("showBannerAd()V");
    }

    @Override
    public void onAdShow() {
        android.util.Log.i("BannerAd", "onAdShow");
        // With no callback held, the event is only logged and nothing is reported.
        if (JSBridge.callbackADBanner == null) {
           return;
        }
        JSBridge.callbackADBanner.success(JSBridge.buildRespond(1));
    }

    @Override
    public void onAdShowFailed(int code, String msg) {
        android.util.Log.i("BannerAd", "onAdShowFailed" + code +" "+msg);
        if (JSBridge.callbackADBanner == null) {
            return;
        }
        // Failure is reported through success() as well, and the 0 argument tells it apart from a
        // shown ad.
        JSBridge.callbackADBanner.success(JSBridge.buildRespond(0));
    }

    @Override
    public void onAdClick() {
        android.util.Log.i("BannerAd", "onAdClick");
    }

    @Override
    public void onAdClose() {
        android.util.Log.i("BannerAd", "onAdClose");
    }
}
