/*
 * Runs as the Cordova-based main activity and ties together ad SDK setup, web content loading and
 * first-run privacy consent. onCreate publishes the instance in a static field, starts MetaAdApi
 * init with this activity as its callback, loads launchUrl and then shows the consent dialog
 * unless the stored flag is true. The four ad callback objects are created only in onInitSuccess,
 * so they remain null until init succeeds. In the dialog, agreeing stores the flag and dismisses
 * it, declining kills the process, and two link spans open the agreement and privacy screens.
 */
package com.lormezo.vampiresurvivors;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.utils.remove_pravicy.RemovePravicy;
import com.meta.android.mpg.cm.api.InitCallback;
import com.meta.android.mpg.cm.api.MetaAdApi;
import com.lormezo.cordova.activity.MyCordovaActivity;
import com.lormezo.privacy.PrivacyActivity;
import com.lormezo.privacy.UserAgreeActivity;
import com.lormezo.privacy.utils.SPUtils;
import com.lormezo.privacy.widget.MyClickSpan;
import com.lormezo.sdk233.Constant;
import com.lormezo.sdk233.MyBannerAd;
import com.lormezo.sdk233.MyInterstitialAd;
import com.lormezo.sdk233.MyInterstitialVideoAd;
import com.lormezo.sdk233.MyVideoAd;

public class MainActivity extends MyCordovaActivity implements InitCallback {
    /**
     * Static reference to the latest created instance, assigned in onCreate.
     */
    public static MainActivity myMainActivity;
    public MyVideoAd myVideoAd;
    public MyInterstitialAd myInterstitialAd;
    public MyInterstitialVideoAd myInterstitialVideoAd;
    public MyBannerAd myBannerAd;


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemovePravicy.onCreate(this);
        myMainActivity = this;
        setContentView(R.layout.activity_main);

        myLayout = findViewById(R.id.ad_main);
        // The result comes back through onInitSuccess or onInitFailed of this activity.
        MetaAdApi.get().init(getApplication(), Constant.APP_KEY, this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With cdvStartInBackground set to true, the task moves to the back, but the URL load
            // and the consent check below still run.
            if (extras.getBoolean("cdvStartInBackground", false)) {
                moveTaskToBack(true);
            }
        }

        loadUrl(launchUrl);

        SPUtils sp = new SPUtils(this);
        // The default false makes the dialog appear on first launch and on every launch until the
        // user agrees.
        boolean agree = sp.getBoolean(Constant.SP_PRIVACY_KEY, false);
        if(!agree){
            showPrivacyDialog();
        }

    }

    @Override
    public void onInitSuccess() {
        Log.i("MetaAdApi init", "onInitSuccess");
        // These fields are filled only here, so an init failure leaves all four ad callback
        // objects null.
        myVideoAd = new MyVideoAd();
        myInterstitialAd = new MyInterstitialAd();
        myInterstitialVideoAd = new MyInterstitialVideoAd();
        myBannerAd = new MyBannerAd();
    }

    @Override
    public void onInitFailed(int code, String msg) {
        Log.i("MetaAdApi init", "onInitFailed" + code+" "+msg);
    }

    private TextView mTextView;
    private Button mBtnAgree;
    private TextView mTvDisAgree;
    private Dialog dialog;
    public void showPrivacy(){
        Log.i(TAG, "showPrivacy: ");
        Intent intentPrivacy = new Intent(this, PrivacyActivity.class);
        startActivity(intentPrivacy);
    }

    public void showPrivacyDialog() {
        Log.d(TAG, "showPrivacyDialog: 显示dialog");
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_show, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(R.string.text_privacy_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        mTextView = view.findViewById(R.id.tv_button);
        mBtnAgree = view.findViewById(R.id.btn_agree);
        mTvDisAgree = view.findViewById(R.id.tv_disagree);
        mBtnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils sp = new SPUtils(MainActivity.this);
                // Saving true before dismissing means the next onCreate skips the dialog.
                sp.putBoolean(Constant.SP_PRIVACY_KEY, true);
                dialog.dismiss();
            }
        });
        mTvDisAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining saves nothing, so the dialog appears again on the next start.
                closeApp();
            }
        });
        // The app name goes inside the bracket opened at the end of the first text part.
        tv_content.setText(Constant.privacy_big_description1+getResources().getString(R.string.app_name)+Constant.privacy_big_description2);
        // A dialog is built and shown with this view unless the last one is still showing.
        if (dialog == null || !dialog.isShowing()) {
            // When the previous dialog is still showing, it is kept and the freshly inflated view
            // is never attached; the sizing below then applies to that existing dialog.
            dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.FullDialogScreenTheme)).setView(view).show();
        }
        DisplayMetrics size = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(size);
        int width = size.widthPixels;
        int height = size.heightPixels;

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        //设置对话框宽高
        params.width = width*4/5;
        params.height = height/2;
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Outside taps do not dismiss the dialog, so the agree and disagree controls are the ways
        // out.
        dialog.setCanceledOnTouchOutside(false);
        //dialog铺设全屏
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //刘海屏兼容适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialog.getWindow().setAttributes(lp);

            View decorView = dialog.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            //内容延伸到状态栏区域
            decorView.setSystemUiVisibility(option);
        }
        // Sets params again after the cutout changes, so the 4/5 by 1/2 size is the last value
        // written.
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The span offsets below depend on Constant.privacy_small_description character for
        // character.
        SpannableString spannableString = new SpannableString(Constant.privacy_small_description);
        spannableString.setSpan(new MyClickSpan(this, Color.parseColor("#4a90d6"), false) {
            @Override
            public void onClick(View widget) {

                super.onClick(widget);
                Intent intentUserAgree = new Intent(MainActivity.this, UserAgreeActivity.class);

                startActivity(intentUserAgree);
            }
        }, 28, 34, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyClickSpan(this, Color.parseColor("#4a90d6"), false) {
            @Override
            public void onClick(View widget) {

                super.onClick(widget);
                Intent intentPrivacy = new Intent(MainActivity.this, PrivacyActivity.class);

                startActivity(intentPrivacy);
            }
        }, 35, 41, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
        mTextView.setHintTextColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView does not pass touches to the click spans, so
        // neither link would open.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void closeApp(){
        // Kills the app's own process directly, so no further lifecycle callbacks run and nothing
        // else is saved.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
