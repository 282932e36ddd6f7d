package gamelib.util;

import android.app.Activity;

/**
 * Hooks for further ad networks. None is bundled with this app, so each only logs.
 */
public class OtherADS {

    public static void initCcavjmdiejrsa(Activity activity) {
        DevLog.e("initCcavjmdiejrsa: no other ad network bundled");
    }

    public static void initOtherAdOnActivity(Activity activity) {
        DevLog.e("initOtherAdOnActivity: no other ad network bundled");
    }
}
