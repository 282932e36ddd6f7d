/*
 * Opens each policy screen under Robolectric and checks the text built into tv_privacy_desc. It
 * also checks that tapping the delete icon finishes the screen. Both screens share that layout, so
 * one helper reads either.
 */
package com.lormezo.privacy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.lormezo.vampiresurvivors.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyScreensTest {

    private static String shownText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_privacy_desc)).getText().toString();
    }

    @Test
    public void policyShowsAppAndCompanyNamesAndCloses() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        String text = shownText(activity);

        // Checks only the fixed first and last lines, which carry the app and company names, and
        // not the body between them.
        assertTrue(text.startsWith("引言 \n   欢迎使用  Lormezo （以下称“我司”）提供的《吸血鬼幸存者》产品和服务。"));
        assertTrue(text.endsWith("最近的更新日期：2022年 02月 15日\n\nLormezo\n\n"));
        activity.findViewById(R.id.iv_delete).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementShowsAppNameAndCloses() {
        UserAgreeActivity activity = Robolectric.buildActivity(UserAgreeActivity.class).setup().get();

        assertTrue(shownText(activity).startsWith("用户协议 \n   欢迎使用《吸血鬼幸存者》。"));
        activity.findViewById(R.id.iv_delete).performClick();
        // isFinishing turns true once finish has been called.
        assertTrue(activity.isFinishing());
    }
}
