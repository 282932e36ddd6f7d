package vivo.income;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lormezo.vampiresurvivors.MainActivity;

/**
 * Puts ad views on the game screen.
 */
public class ImpAd {
    public static final String Tag = "vivo_ads_imp";
    public static ImpAd mHolder = new ImpAd();

    private View mBannerView;

    /**
     * Puts the banner at the bottom of the game screen's ad layout, in place of the previous one.
     */
    public void showBanner(View view) {
        MainActivity activity = MainActivity.myMainActivity;
        if (activity == null || activity.myLayout == null) {
            Log.e(Tag, "showBanner: no game screen");
            return;
        }
        if (mBannerView != null && mBannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        activity.myLayout.addView(view, params);
        mBannerView = view;
    }
}
