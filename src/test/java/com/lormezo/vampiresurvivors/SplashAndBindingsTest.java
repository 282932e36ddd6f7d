/*
 * Robolectric tests for the splash screen and two generated view bindings. One test builds
 * SplashActivity through its lifecycle and checks the static handle it publishes. The other
 * inflates ActivityMainBinding and SplashBottomAreaBinding directly and checks the error that bind
 * gives when a required view is absent.
 */
package com.lormezo.vampiresurvivors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lormezo.vampiresurvivors.databinding.ActivityMainBinding;
import com.lormezo.vampiresurvivors.databinding.SplashBottomAreaBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashAndBindingsTest {

    @Test
    public void splashShowsBottomAreaAndClearsHandle() {
        // setup() runs the activity through create, start and resume, so its layout is in place
        // before findViewById is called.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();

        // The test expects the static MySplashActivity to name this very instance while it lives
        // and to be cleared by destroy().
        assertSame(controller.get(), SplashActivity.MySplashActivity);
        assertNotNull(controller.get().findViewById(R.id.icon_iv));
        controller.destroy();
        assertNull(SplashActivity.MySplashActivity);
    }

    @Test
    public void bindingsInflateAndMissingIconIsNamed() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        ActivityMainBinding main = ActivityMainBinding.inflate(inflater, parent, true);
        // With attachToParent true, the root is added to parent, and the root itself carries the
        // adMain id, so the field and getRoot() are one view.
        assertSame(main.getRoot(), main.adMain);
        assertSame(parent, main.getRoot().getParent());
        assertEquals(R.id.icon_iv, SplashBottomAreaBinding.inflate(inflater).iconIv.getId());
        try {
            // A bare RelativeLayout has no child with the icon_iv id, so bind fails; the message
            // gives the id's full resource name, in the form package:id/name.
            SplashBottomAreaBinding.bind(new RelativeLayout(RuntimeEnvironment.getApplication()));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.lormezo.vampiresurvivors:id/icon_iv", e.getMessage());
        }
    }
}
