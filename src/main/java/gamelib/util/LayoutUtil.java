/*
 * Reads the current screen orientation and converts dp values to pixels.
 */
package gamelib.util;

import android.content.Context;
import android.content.res.Configuration;

public class LayoutUtil {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
