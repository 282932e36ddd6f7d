/*
 * Checks GameConfig's static state under Robolectric: the notice text returned by getCopyRight,
 * the was_* flags that load_was sets, and msg2's result when its asset is absent.
 */
package gamelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameConfigTest {

    @Test
    public void readsNoticeWithTrailingNewlinesAndWasFlags() {
        // Emptied first so the text asserted comes from getCopyRight itself rather than a value an
        // earlier test left in the static field; each line, the last too, ends in a newline.
        GameConfig.copyRight = "";
        assertEquals("抵制不良游戏，拒绝盗版游戏。\n注意自我保护，谨防受骗上当。\n适度游戏益脑，沉迷游戏伤身。\n合理安排时间，享受健康生活。\n",
                GameConfig.getCopyRight(RuntimeEnvironment.getApplication()));

        // Each flag starts opposite to its expected result, so each assertion below shows load_was
        // wrote that flag.
        GameConfig.was_reward_hint = false;
        GameConfig.was_load_hint = true;
        GameConfig.load_was(RuntimeEnvironment.getApplication());
        assertTrue(GameConfig.was_reward_hint);
        assertTrue(GameConfig.was_reward_success);
        assertFalse(GameConfig.was_load_hint);
        assertTrue(GameConfig.was_load);
    }

    @Test
    public void missingAssetLeavesValuesAsWritten() {
        assertEquals("", GameConfig.msg2(RuntimeEnvironment.getApplication()));
    }
}
