/*
 * Stores the launcher's consent flag in the private protocal_info preferences. getInstance builds
 * a new object on each call over the application context, and all such objects read the same file.
 */
package gamelib.protocal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the user agreed to the launcher's user agreement and privacy policy.
 */
public class SharedInfoService {
    private static final String SP_NAME = "protocal_info";
    private static final String KEY_AGREE_PROTOCOL = "is_agree_protocol";

    private final SharedPreferences sp;

    private SharedInfoService(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context.getApplicationContext());
    }

    public void setIsAgreeProtocl(boolean agree) {
        sp.edit().putBoolean(KEY_AGREE_PROTOCOL, agree).apply();
    }

    public boolean getIsAgreeProtocl() {
        // Reads false until setIsAgreeProtocl has saved a value.
        return sp.getBoolean(KEY_AGREE_PROTOCOL, false);
    }
}
