/*
 * Shows the splash layout and exposes the live instance through the static MySplashActivity, which
 * is set in onCreate and reset to null in onDestroy.
 */
package com.lormezo.vampiresurvivors;

import android.app.Activity;
import android.os.Bundle;

public class SplashActivity extends Activity {
    public static SplashActivity MySplashActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MySplashActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field keeps a destroyed activity from being reached through it.
        MySplashActivity = null;
    }
}
