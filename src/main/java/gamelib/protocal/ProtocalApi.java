/*
 * Decides whether consent is still needed and builds the launcher's consent dialog. Its message
 * carries two clickable names that open the agreement screen and the policy screen. The dialog
 * saves nothing itself, so what agreeing does is left to the caller's listener.
 */
package gamelib.protocal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lormezo.privacy.PrivacyActivity;
import com.lormezo.privacy.UserAgreeActivity;
import com.lormezo.privacy.widget.MyClickSpan;

import gamelib.GameConfig;

public class ProtocalApi {

    /**
     * These strings are both shown in the message and searched for to place the links, so the text
     * and the links stay in step.
     */
    private static final String USER_AGREEMENT = "《用户协议》";
    private static final String PRIVACY_POLICY = "《隐私政策》";

    /**
     * Saved consent, or true when the build needs no protocol screen.
     */
    public static boolean getIsAgreeProtocol(Context context) {
        // When need_protocal is false the check ends there and the saved flag is never read.
        return !GameConfig.need_protocal || SharedInfoService.getInstance(context).getIsAgreeProtocl();
    }

    /**
     * Non-cancelable consent dialog. Agree hands on to the listener; disagree leaves the app.
     */
    public static void showProtocalDialog2(final Activity activity, DialogInterface.OnClickListener agreeListener) {
        String text = "欢迎使用本游戏！请您在使用前仔细阅读" + USER_AGREEMENT + "和" + PRIVACY_POLICY
                + "。点击“同意”即表示您已阅读并同意上述协议的全部内容。";
        SpannableString message = new SpannableString(text);
        setLink(message, text, USER_AGREEMENT, activity, UserAgreeActivity.class);
        setLink(message, text, PRIVACY_POLICY, activity, PrivacyActivity.class);

        // Not cancelable, so back and outside taps do nothing and only a button closes it. The
        // message view exists only after show(). That is why its LinkMovementMethod, which the
        // links need to take taps, is set afterwards.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", agreeListener)
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void setLink(SpannableString message, String text, String name, final Activity activity, final Class<?> screen) {
        // The span covers the first occurrence of name. In the message above, the agreement spans
        // indices 18 to 24 and the policy spans 25 to 31.
        int start = text.indexOf(name);
        message.setSpan(new MyClickSpan(activity, Color.parseColor("#4a90d6"), false) {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, screen));
            }
        }, start, start + name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
