/*
 * Handles the vivo SDK's banner ad callbacks by logging each event, handing a loaded banner view
 * to ImpAd.mHolder for display, and calling GameApi with one minute after a close.
 */
package vivo.income;

import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

import gamelib.GameApi;

public class BannerListener implements UnifiedVivoBannerAdListener {
    public static final String Tag = "vivo_ads_banner";

    @Override
    public void onAdShow() {
        Log.e(Tag, "onAdShow");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // Failures are only logged, and nothing here requests another banner.
        Log.e(Tag, "onAdFailed");
    }

    @Override
    public void onAdReady(View view) {
        Log.e(Tag, "onAdReady");
        // ImpAd.mHolder must be assigned before the SDK reports a ready banner.
        ImpAd.mHolder.showBanner(view);
    }

    @Override
    public void onAdClick() {
        Log.e(Tag, "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.e(Tag, "onAdClose");
        // 60000 milliseconds is one minute.
        GameApi.postShowBannerWithTimeMillis(60000);
    }
}
