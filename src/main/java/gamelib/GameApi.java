package gamelib;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lormezo.sdk233.Constant;
import com.lormezo.vampiresurvivors.MainActivity;
import com.meta.android.mpg.cm.api.MetaAdApi;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;

import gamelib.util.DevLog;
import vivo.income.BannerListener;

/**
 * Entry points that the launcher and the ad callbacks call.
 */
public class GameApi {

    // Delay of the first banner after ad init, in milliseconds.
    private static final int first_banner_time = 5000;

    // Kept for the ad code once the user has agreed.
    public static Application mApplication;

    public static void onSplashCreate(Activity activity) {
        GameConfig.load_was(activity);
    }

    public static void real_init_app() {
        DevLog.e("real_init_app");
    }

    public static void initAdApp(Application application) {
        mApplication = application;
        postShowBannerWithTimeMillis(first_banner_time);
    }

    /**
     * Shows the rewarded video on the main thread; the result comes back to the game screen's
     * MyVideoAd.
     */
    public static void postShowVedio() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MetaAdApi.get().showVideoAd(Constant.VIDEO_AD, MainActivity.myMainActivity.myVideoAd);
            }
        });
    }

    /**
     * Loads a banner after the given delay; BannerListener shows it when it is ready.
     */
    public static void postShowBannerWithTimeMillis(int ms) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new UnifiedVivoBannerAd(mApplication, new BannerListener()).loadAd();
            }
        }, ms);
    }
}
