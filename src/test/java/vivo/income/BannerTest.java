/*
 * Checks that, after consent and ad init, MainActivity's RelativeLayout holds the WebView plus a
 * banner aligned to its bottom, and that a closed banner returns only after a full minute.
 */
package vivo.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lormezo.vampiresurvivors.MainActivity;

import gamelib.GameApi;
import gamelib.protocal.SharedInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void bannerShowsAtBottomAndReturnsAMinuteAfterClose() {
        // Stored before the activity is built, so MainActivity starts as if the user had already
        // agreed.
        SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setIsAgreeProtocl(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RelativeLayout adMain = activity.myLayout;
        GameApi.initAdApp(activity.getApplication());
        // Five seconds of main-looper time lets posted ad-init and banner-load work run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertEquals(2, adMain.getChildCount());
        assertTrue(adMain.getChildAt(0) instanceof WebView);
        View banner = adMain.getChildAt(1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        // The banner removes itself from its parent on click and reports onAdClose, leaving only
        // the WebView.
        banner.performClick();
        assertEquals(1, adMain.getChildCount());
        // Stepping 59999 ms and then 1 ms pins the banner's return to exactly 60000 ms after the
        // close.
        ShadowLooper.idleMainLooper(59999, TimeUnit.MILLISECONDS);
        assertEquals(1, adMain.getChildCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(2, adMain.getChildCount());
    }
}
