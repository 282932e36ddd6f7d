/*
 * Receives string messages from page JavaScript and turns each into an ad call and an analytics
 * event. js_msg compares the message with a fixed set of "#..." actions. Each match stores the
 * action in BMHWebViewClient.event_name and calls an AdManager method by name through
 * ReflectUtils. Two screen-entry messages are reported only once, using an int flag in the "mysp"
 * preferences. Those two need the static context set by onCreate; ProtocalActivity sets it on
 * create and clears it to null on destroy.
 */
package com.google.liferestart;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.liferestartutils.ReflectUtils;

public class DealJsMsg {
    private static final String TAG = "DealJsMsg_xyz";
    /**
     * Used only for the "mysp" preferences. It is null before onCreate and after the activity
     * clears it.
     */
    private static Context mContext = null;

    public static void onCreate(Context context)
    {
        mContext = context;
    }

    /**
     * The annotation makes this method callable from page script through the object registered as
     * "JsMsgCls". msg must not be null, because equals is called on it.
     */
    @JavascriptInterface
    public void js_msg(final String msg) {
        Log.d(TAG, "js_msg : " + msg);
        // Every message, matched or not, hides the splash image.
        ProtocalActivity.remove_splash_img();

        // These are separate ifs, but the strings differ, so at most one branch runs per message.
        if (msg.equals("#random"))
        {
            BMHWebViewClient.event_name = "random";
            Log.d(TAG, "点击随机分配");
            int sleep = 500;
            int R_age = 99;
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_inter", new Class[]{int.class, int.class},
                    new Object[]{R_age, sleep});
        }

        // "#again", "#achievement", "#start" and "#auto12x" all call post_show_rate_video with 500
        // as the second int. The first int differs (3, 5, 6, 4).
        if (msg.equals("#again"))
        {
            BMHWebViewClient.event_name = "again";
            Log.d(TAG, "点击再次重开");

            int sleep = 500;
            int R_age = 3;
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_rate_video", new Class[]{int.class, int.class},
                    new Object[]{R_age, sleep});
        }

        if (msg.equals("#achievement"))
        {
            BMHWebViewClient.event_name = "achievement";
            Log.d(TAG, "点击成就");

            int sleep = 500;
            int R_age = 5;
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_rate_video", new Class[]{int.class, int.class},
                    new Object[]{R_age, sleep});
        }

        if (msg.equals("#start"))
        {
            BMHWebViewClient.event_name = "start";
            Log.d(TAG, "玩家分配完点数后，点击【开始】，游戏界面概率展示插屏");

            int sleep = 500;
            int R_age = 6;
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_rate_video", new Class[]{int.class, int.class},
                    new Object[]{R_age, sleep});
        }

        if (msg.equals("#auto12x"))
        {
            BMHWebViewClient.event_name = "auto12x";
            Log.d(TAG, "2 倍自动播放");

            int sleep = 500;
            int R_age = 4;
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_rate_video", new Class[]{int.class, int.class},
                    new Object[]{R_age, sleep});
        }

        // The reward actions call post_show_reward_video with 0 and 500.
        if (msg.equals("#reward_random_talent_add"))
        {
            BMHWebViewClient.event_name = "reward_random_talent_add";
            Log.d(TAG, "天赋列表   天赋加一");

            int sleep = 500;
            int R_age = 0;
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_reward_video", new Class[]{int.class, int.class},
                    new Object[]{R_age, sleep});
        }

        if (msg.equals("#reward_advance_talent"))
        {
            BMHWebViewClient.event_name = "reward_advance_talent";
            Log.d(TAG, "必中紫色天赋");

            int sleep = 500;
            int R_age = 0;
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_reward_video", new Class[]{int.class, int.class},
                    new Object[]{R_age, sleep});
        }

        if (msg.equals("#add_point"))
        {
            BMHWebViewClient.event_name = "add_point";
            Log.d(TAG, "属性+5");

            int sleep = 500;
            int R_age = 0;
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_reward_video", new Class[]{int.class, int.class},
                    new Object[]{R_age, sleep});
        }

        if (msg.equals("#give_skin"))
        {
            BMHWebViewClient.event_name = "give_skin";
            Log.d(TAG, "皮肤奖励");

            int sleep = 500;
            int R_age = 0;
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_reward_video", new Class[]{int.class, int.class},
                    new Object[]{R_age, sleep});
        }

        if (msg.equals("#unlock_story"))
        {
            BMHWebViewClient.event_name = "unlock_story";
            Log.d(TAG, "解锁故事线");

            int sleep = 500;
            int R_age = 0;
            ReflectUtils.InvokeStaticVoidMethod("com.google.utils.AdManager", "post_show_reward_video", new Class[]{int.class, int.class},
                    new Object[]{R_age, sleep});
        }

        // The first time, the flag is stored as 1 and execution falls through to the event call.
        // Later, the method returns before it, so the event is sent once per preferences store.
        if (msg.equals("jinrupifujiemian"))
        {
            int flag_value = getInt(mContext, msg, "mysp");
            if (flag_value == 1) {
                Log.d(TAG, "已经统计过了 : " + msg);
                return;
            }
            setInt(mContext,msg, 1, "mysp");
        }

        if (msg.equals("jinruzizhuanjiemian"))
        {
            int flag_value = getInt(mContext, msg, "mysp");
            if (flag_value == 1)
            {
                Log.d(TAG, "已经统计过了 : " + msg);
                return;
            }
            setInt(mContext,msg, 1, "mysp");
        }

        // All messages reach this call, known actions and unknown strings alike, except the
        // repeated screen-entry ones. The second argument is always "normal", whatever event_name
        // holds.
        ReflectUtils.InvokeStaticVoidMethod("com.google.utils.UmengApi", "onUmengEvent",
                new Class[]{String.class, String.class}, new Object[]{msg, "normal"});
    }

    public static int getInt(Context context, String key, String spName) {
        // A key that was never set reads as 0, which the screen-entry checks treat as "not yet
        // counted".
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void setInt(Context context, String key, int value, String spName) {
        SharedPreferences.Editor edit = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        // commit writes synchronously, so the flag is stored before js_msg goes on to send the
        // event.
        edit.commit();
    }
}
