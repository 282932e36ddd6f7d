/*
 * Robolectric tests of the launch flow in HealthGameAnnouncementActivity: the health notice
 * screen, the consent dialog and its two links, the five-second wait before MainActivity opens,
 * and the disagree path. Before each test, the once-per-process flag and GameApi.mApplication are
 * reset. Each test then launches the activity with the package's launcher intent and advances the
 * main looper's clock by hand to cross the delay. Consent is read back through SharedInfoService.
 */
package gamelib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormezo.privacy.PrivacyActivity;
import com.lormezo.privacy.UserAgreeActivity;
import com.lormezo.vampiresurvivors.MainActivity;

import gamelib.GameApi;
import gamelib.protocal.SharedInfoService;
import gamelib.util.GlobalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HealthGameAnnouncementActivityTest {

    @Before
    public void newProcess() throws Exception {
        // Each test is a fresh start of the app, so the once-per-process init runs again.
        Field needInit = HealthGameAnnouncementActivity.class.getDeclaredField("need_init");
        // need_init is private, so setAccessible is needed; set(null, …) works only because the
        // field is static.
        needInit.setAccessible(true);
        needInit.set(null, true);
        // Cleared so that the first test's check on GameApi.mApplication passes only if this
        // launch sets it again.
        GameApi.mApplication = null;
    }

    private static HealthGameAnnouncementActivity launch() {
        // The package's launch intent (MAIN action, LAUNCHER category) makes the start look like a
        // tap on the app icon.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(HealthGameAnnouncementActivity.class, launcher).setup().get();
    }

    @Test
    public void firstRunAgreeWaitsFiveSecondsThenOpensGame() {
        HealthGameAnnouncementActivity activity = launch();
        // The test expects the content view's first child to be a FrameLayout with the image at
        // index 0 and the notice at index 1; the casts fail if that order changes.
        FrameLayout screen = (FrameLayout) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(((ImageView) screen.getChildAt(0)).getDrawable());
        TextView notice = (TextView) screen.getChildAt(1);
        assertTrue(notice.getText().toString().startsWith("抵制不良游戏，拒绝盗版游戏。\n"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Stepping 4999 ms and then 1 ms pins the start to exactly 5000 ms after the click:
        // nothing has started at 4999 ms, and MainActivity has started at 5000 ms.
        ShadowLooper.idleMainLooper(4999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);

        assertTrue(SharedInfoService.getInstance(activity).getIsAgreeProtocl());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Agreeing is also expected to set up the app: mApplication is set, a player-prefs XML
        // exists under the data directory's shared_prefs, and save.dat exists under the external
        // files directory.
        assertEquals(activity.getApplication(), GameApi.mApplication);
        assertTrue(new File(activity.getApplicationInfo().dataDir,
                "shared_prefs/game_pkg_name.v2.playerprefs.xml").isFile());
        assertTrue(new File(activity.getExternalFilesDir(null), "saves/save.dat").isFile());
    }

    @Test
    public void savedConsentSkipsDialog() {
        // Consent is stored before launch, so no dialog is expected and the activity goes straight
        // to the five-second wait.
        SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setIsAgreeProtocl(true);
        HealthGameAnnouncementActivity activity = launch();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Five seconds crosses the whole delay at once; the exact boundary is checked in the first
        // test.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeSavesNothingAndFinishes() {
        HealthGameAnnouncementActivity activity = launch();

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Ten seconds is twice the agree delay, so a start queued after disagreeing would appear
        // in getNextStartedActivity.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertTrue(activity.isFinishing());
        assertFalse(SharedInfoService.getInstance(activity).getIsAgreeProtocl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void dialogIsNotCancelableAndNamesOpenTheirScreens() {
        HealthGameAnnouncementActivity activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A non-cancelable dialog is not dismissed by the back key, so the user must pick one of
        // the two buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        TextView message = dialog.findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // The test takes the span at index 0 as the user-agreement link and the span at index 1 as
        // the privacy link.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);

        links[0].onClick(message);
        assertEquals(UserAgreeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(message);
        assertEquals(PrivacyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingSaveIsLoggedNotThrown() {
        // This name has no matching save in the assets; the call must return without throwing and
        // must not create the player-prefs file.
        GlobalUtil.unzipDataFile(RuntimeEnvironment.getApplication(), "missing.save");

        assertFalse(new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "shared_prefs/game_pkg_name.v2.playerprefs.xml").exists());
    }
}
