/*
 * Logs messages at error level under the single tag gamelib.
 */
package gamelib.util;

import android.util.Log;

public class DevLog {
    private static final String Tag = "gamelib";

    public static void e(String msg) {
        Log.e(Tag, msg);
    }
}
