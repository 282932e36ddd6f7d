// Stand-in for androidx.core's SplashScreen (Google's repository is not reachable here). No system
// splash screen is drawn: the exit listener is told at once that the (absent) splash view leaves.
package androidx.core.splashscreen;

import android.app.Activity;

public class SplashScreen {
    private final Activity activity;

    private SplashScreen(Activity activity) {
        this.activity = activity;
    }

    public static SplashScreen installSplashScreen(Activity activity) {
        return new SplashScreen(activity);
    }

    public void setKeepOnScreenCondition(KeepOnScreenCondition condition) {
        // No splash is drawn, so there is nothing to keep on screen.
    }

    public void setOnExitAnimationListener(OnExitAnimationListener listener) {
        listener.onSplashScreenExit(new SplashScreenViewProvider(activity));
    }

    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }

    public interface OnExitAnimationListener {
        void onSplashScreenExit(SplashScreenViewProvider splashScreenViewProvider);
    }
}
