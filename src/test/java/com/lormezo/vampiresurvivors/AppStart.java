/*
 * Drives the app from its manifest launcher entry to the game screen inside one Robolectric run.
 * Each step reads the previous step's result, so a change in launcher layout or start order makes
 * it fail.
 */
package com.lormezo.vampiresurvivors;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start, with Robolectric as its host (not a test: README's start command runs it).
 * Launches the launcher activity, agrees in the consent dialog, lets the 5 s delay pass and opens
 * the game screen, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The launcher class comes from the package manager's launch intent, so whatever the
        // manifest marks as launcher is the activity started.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The launcher's root layout is the first child of the content frame, and its second child
        // is read as the text the launcher shows.
        FrameLayout screen = (FrameLayout) ((FrameLayout) launcher.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("== " + launcher.getClass().getSimpleName() + " shows:\n"
                + ((TextView) screen.getChildAt(1)).getText());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No dialog means consent was not asked, so the click is skipped.
        if (dialog != null) {
            System.out.println("== Dialog: " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
            System.out.println("-> tapping " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Advances the main looper by 5 s so that tasks delayed up to that point run before the
        // next screen is looked up.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("== Next screen: " + next.getComponent().getClassName());
        // Robolectric records the next activity but does not start it, so the activity is built
        // here from the recorded intent.
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Takes myLayout's first child as the web view, the same position MainActivityTest checks.
        WebView webView = (WebView) game.myLayout.getChildAt(0);
        System.out.println("== Game screen loads: " + shadowOf(webView).getLastLoadedUrl());
    }
}
