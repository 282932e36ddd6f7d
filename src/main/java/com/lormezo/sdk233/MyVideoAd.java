/*
 * Handles video ad callbacks that add skip, reward and close-with-flag events to the basic set.
 * Only the reward event reaches JavaScript, as buildRespond(1) through JSBridge.callbackADVideo;
 * every other event is logged. showVideoAd hands off to GameApi.postShowVedio.
 */
package com.lormezo.sdk233;

import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.lormezo.cordova.jsbridge.JSBridge;

import gamelib.GameApi;

public class MyVideoAd implements IAdCallback.IVideoIAdCallback {
    public void showVideoAd() {
        GameApi.postShowVedio();
    }

    @Override
    public void onAdClickSkip() {
        Log.i("VideoAd", "onAdClickSkip");
    }

    @Override
    public void onAdReward() {
        Log.i("VideoAd", "onAdReward");
        // This is the only event in this class that reports to JSBridge.callbackADVideo.
        JSBridge.callbackADVideo.success(JSBridge.buildRespond(1));
    }

    @Override
    public void onAdClose(Boolean flag) {
        Log.i("VideoAd", "onAdClose");
    }

    @Override
    public void onAdShow() {
        Log.i("VideoAd", "onAdShow");
    }

    @Override
    public void onAdShowFailed(int code, String msg) {
        Log.i("VideoAd", "onAdShowFailed" + code +" "+msg);
        // The failure is logged only, and no response is passed to JSBridge.callbackADVideo.
        if (JSBridge.callbackADVideo == null) {
            return;
        }
    }

    @Override
    public void onAdClick() {
        Log.i("VideoAd", "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.i("VideoAd", "onAdClose");
    }
}
