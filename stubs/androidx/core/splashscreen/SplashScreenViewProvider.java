// Stand-in for androidx.core's SplashScreenViewProvider (Google's repository is not reachable
// here): the splash view is an empty view that is never attached, so remove() has nothing to do.
package androidx.core.splashscreen;

import android.app.Activity;
import android.view.View;

public class SplashScreenViewProvider {
    private final View view;

    SplashScreenViewProvider(Activity activity) {
        view = new View(activity);
    }

    public View getView() {
        return view;
    }

    public void remove() {
    }
}
