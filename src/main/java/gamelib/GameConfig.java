/*
 * Holds process-wide settings as mutable static fields and lazily fills several text fields from
 * files in the app's assets. Each text getter reads its asset only while the cached field is blank
 * after trimming. It appends every line plus a newline to that field, logs the result and returns
 * it, so later calls reuse the cached text. load_was overwrites four boolean flags from a
 * properties asset, and is_switch_on reports whether switch_key is non-empty. These statics are
 * shared, so a value set from one screen is seen everywhere in the process.
 */
package gamelib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;
import com.lormezo.vampiresurvivors.MainActivity;

import gamelib.api.Channel;
import gamelib.util.DevLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class GameConfig {

    // 渠道
    public static Channel channel = Channel.Default;
    // unity界面
    public static Class<?> mainActivityClass = UnityPlayerActivity.class;

    public static Class<?> mainActivityClass2 = MainActivity.class;

    public static boolean is_device_phone = false;

    // 是否需要启动协议界面
    public static boolean need_protocal = true;

    // 版权文件
    public static String copyRight = "";
    // 非空时开关打开
    public static String switch_key = "ekVrMs8ZP2PtPzhRQ";
    //用户邮箱
    public static String us_email = "";
    //用户名称
    public static String us_name = "";
    //用户qq
    public static String us_qq = "";
    //数据2
    private static String msg2 = "";

    /**
     * Empty list of runtime permissions. The splash screen's permission check treats an empty
     * array as already granted.
     */
    public static final
    String[] permissions = new String[]{
    };

    /**
     * These defaults hold until load_was runs. Each flag then becomes true only when the
     * properties file holds exactly the string "true", so a missing key becomes false.
     */
    public static boolean was_reward_hint = true;
    public static boolean was_reward_success = true;
    public static boolean was_load_hint = false;
    public static boolean was_load = true;

    /**
     * 读取版权文件
     */
    public static String getCopyRight(Context cxt) {
        // Because of the trim, a field holding only whitespace or newlines counts as not loaded.
        // Once any non-blank text has been read, later calls skip the asset.
        if (TextUtils.isEmpty(copyRight.trim())) {
            // try-with-resources closes the asset stream. A missing or unreadable asset raises
            // IOException, which is only printed, and the field is returned unchanged.
            try (InputStream in = cxt.getAssets().open("wuhang.txt")) {
                BufferedReader br = new BufferedReader(new InputStreamReader(in, "utf-8"));
                String line = "";
                while ((line = br.readLine()) != null) {
                    // Each line is rejoined with a trailing newline, so a file with lines a and b
                    // yields "a\nb\n" whether or not the file ended with a newline.
                    copyRight += line + "\n";
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        DevLog.e(copyRight);
        return copyRight;
    }
    /**
     * 读取用户邮箱
     */
    public static String us_email(Context cxt) {
        // Same lazy read-and-cache pattern as getCopyRight, applied to us_email.txt. us_name and
        // us_qq below repeat it with their own assets.
        if (TextUtils.isEmpty(us_email.trim())) {
            try (InputStream in = cxt.getAssets().open("us_email.txt")) {
                BufferedReader br = new BufferedReader(new InputStreamReader(in, "utf-8"));
                String line = "";
                while ((line = br.readLine()) != null) {
                    us_email += line + "\n";
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        DevLog.e(us_email);
        return us_email;
    }
    /**
     * 读取用户名称
     */
    public static String us_name(Context cxt) {
        if (TextUtils.isEmpty(us_name.trim())) {
            try (InputStream in = cxt.getAssets().open("us_name.txt")) {
                BufferedReader br = new BufferedReader(new InputStreamReader(in, "utf-8"));
                String line = "";
                while ((line = br.readLine()) != null) {
                    us_name += line + "\n";
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        DevLog.e(us_name);
        return us_name;
    }
    /**
     * 读取用户qq
     */
    public static String us_qq(Context cxt) {
        if (TextUtils.isEmpty(us_qq.trim())) {
            try (InputStream in = cxt.getAssets().open("us_qq.txt")) {
                BufferedReader br = new BufferedReader(new InputStreamReader(in, "utf-8"));
                String line = "";
                while ((line = br.readLine()) != null) {
                    us_qq += line + "\n";
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        DevLog.e(us_qq);
        return us_qq;
    }

    /**
     * 读取数据2
     */
    public static String msg2(Context cxt) {
        if (TextUtils.isEmpty(msg2.trim())) {
            try (InputStream in = cxt.getAssets().open("msg2.txt")) {
                BufferedReader br = new BufferedReader(new InputStreamReader(in, "utf-8"));
                String line = "";
                while ((line = br.readLine()) != null) {
                    msg2 += line + "\n";
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        DevLog.e(msg2);
        // Besides DevLog, the text is also written to the standard Android log under the tag ads_
        // with a msg2 prefix.
        Log.e("ads_", "msg2    " + msg2);
        return msg2;
    }

    public static boolean is_switch_on() {
        // Any non-empty key turns the switch on. TextUtils.isEmpty also returns true for null, so
        // a null key reads as off.
        return !TextUtils.isEmpty(switch_key);
    }

    public static void load_was(Context context) {
        // Properties.load reads key=value lines. If the asset cannot be opened or parsed, the
        // exception is thrown before any assignment, so all four flags keep their previous values.
        try (InputStream in = context.getAssets().open("was.properties")) {
            Properties pro = new Properties();
            pro.load(in);
            was_reward_hint = "true".equals(pro.getProperty("was_reward_hint"));
            was_reward_success = "true".equals(pro.getProperty("was_reward_success"));
            was_load_hint = "true".equals(pro.getProperty("was_load_hint"));
            was_load = "true".equals(pro.getProperty("was_load"));
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

}
