package com.google.utils.remove_pravicy;

import android.app.Activity;

import com.lormezo.privacy.utils.SPUtils;
import com.lormezo.sdk233.Constant;

import gamelib.protocal.SharedInfoService;

/**
 * Carries the launcher's consent over to the game screen, so its privacy dialog is not asked a
 * second time.
 */
public class RemovePravicy {

    public static void onCreate(Activity activity) {
        if (SharedInfoService.getInstance(activity).getIsAgreeProtocl()) {
            new SPUtils(activity).putBoolean(Constant.SP_PRIVACY_KEY, true);
        }
    }
}
