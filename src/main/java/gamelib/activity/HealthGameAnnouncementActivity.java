package gamelib.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.protocal.ProtocalApi;
import gamelib.protocal.SharedInfoService;
import gamelib.util.GlobalUtil;
import gamelib.util.LayoutUtil;
import gamelib.util.OtherADS;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class HealthGameAnnouncementActivity extends Activity {

    private static final String Tag = "health_activity";

    /**
     * Handler message codes. code_next_activity marks the display delay as elapsed, and
     * code_check_protocal polls for agreement.
     */
    private static final int code_next_activity = 110;
    private static final int code_check_protocal = 111;
    private int permissionReqCount = 0;
    private boolean permissionOk = false;
    private boolean lastOk = false;
    /**
     * Two-step latch. A next() call while it is false only arms it, and a call while it is true
     * leaves the screen. onPause clears it, so a timer that fires while paused is held until
     * onResume.
     */
    private boolean mCanJump = false;
    /**
     * Static, so the init and first-run file work happen once per process even if the activity is
     * recreated.
     */
    private static boolean need_init = true;
    private static boolean protocal_ok = true;
    /**
     * Delay in milliseconds for the timer message that is rescheduled after the init step.
     */
    private static int last_time = 5000;

    private void next() {
        if (mCanJump) {
            toNextActivity();
        } else {
            mCanJump = true;
        }
    }

    public void toNextActivity() {
        Log.e(Tag, "toNextActivity " + permissionOk + " " + lastOk);
        if (permissionOk) {
            if (need_init) {
                need_init = false;
                GameApi.initAdApp(getApplication());
                // Replaces any pending timer message with a fresh one last_time (5000) ms ahead.
                mHandler.removeMessages(code_next_activity);
                mHandler.sendEmptyMessageDelayed(code_next_activity, last_time);
                // Marker file in the app's data directory. Its absence means a first run, and it
                // is created only after the unpack and renames below.
                File first_file = new File("/data/data/" + getPackageName() + "/isfirstrun.tmp");
                if (!first_file.exists()) {
                    GlobalUtil.unzipDataFile(this, "data.save");
                    File file_old = new File("/data/data/" + getPackageName() + "/shared_prefs/game_pkg_name.v2.playerprefs.xml");
                    File file_new = new File("/data/data/" + getPackageName() + "/shared_prefs/" + getPackageName() + ".v2.playerprefs.xml");
                    File file_old_9 = new File("/data/data/" + getPackageName() + "/shared_prefs/game_pkg_name_preferences");
                    File file_new_9 = new File("/data/data/" + getPackageName() + "/shared_prefs/" + getPackageName() + ".v2.playerprefs.xml");
                    // Preferences unpacked under the fixed name game_pkg_name are renamed to use
                    // this package's name. The rename happens only when no file with the target
                    // name exists, so an existing file there is left alone.
                    if (!file_new.exists() && file_old.exists()) {
                        file_old.renameTo(file_new);
                    }
                    if (!file_new_9.exists() && file_old_9.exists()) {
                        file_old_9.renameTo(file_new_9);
                    }
                    GlobalUtil.unzipExtDataFile(this, "extdata.save");
                    try {
                        // If creating the marker fails, the error is only printed and the
                        // first-run steps run again on the next launch.
                        first_file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The screen is left only when all three gates are open. Otherwise a later timer message,
        // protocol poll or onResume call tries again.
        if (permissionOk && lastOk && protocal_ok) {
            GlobalUtil.startMainActivity(this);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window feature and fullscreen flags are set before initView calls setContentView, as
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        GameApi.onSplashCreate(this);
        OtherADS.initCcavjmdiejrsa(this);
        OtherADS.initOtherAdOnActivity(this);

        // The handler is created before initView and the agreement branch, so enterGame can post
        // to it even when it runs synchronously below.
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case code_next_activity:
                        lastOk = true;
                        next();
                        break;
                    case code_check_protocal:
                        // When polled, agreement is re-read every 500 ms until it has been given,
                        // and only then is next() tried.
                        protocal_ok = ProtocalApi.getIsAgreeProtocol(HealthGameAnnouncementActivity.this);
                        if (!protocal_ok) {
                            mHandler.removeMessages(code_check_protocal);
                            mHandler.sendEmptyMessageDelayed(code_check_protocal, 500);
                        } else {
                            next();
                        }
                        break;
                }
            }
        };

        initView();
        // With no stored agreement the dialog is shown and permissionOk stays false. The click
        // handler saves the agreement and calls enterGame, which checks permissions.
        if (!ProtocalApi.getIsAgreeProtocol(this)) {
            ProtocalApi.showProtocalDialog2(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedInfoService.getInstance(HealthGameAnnouncementActivity.this).setIsAgreeProtocl(true);
                    enterGame();
                }
            });
        } else {
            // Agreement was already given, so the dialog is skipped. permissionOk is set, which
            // makes isGrantExternalRW return true without checking.
            protocal_ok = true;
            permissionOk = true;
            enterGame();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the timer fired during a pause, this completes the held jump. Otherwise it only arms
        // the latch.
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCanJump = false;
    }

    private void enterGame() {
        GameApi.real_init_app();
        // isGrantExternalRW may start a permission request and return false. The result arrives in
        // onRequestPermissionsResult, which calls enterGame again.
        if (isGrantExternalRW(this)) {
            Log.e("unity", "permissiong Ok");
            permissionOk = true;
        }
        mHandler.removeMessages(code_next_activity);
        // Schedules the 5000 ms minimum display time. Each call to enterGame restarts it.
        mHandler.sendEmptyMessageDelayed(code_next_activity, 5000);
    }

    Handler mHandler;

    private void initView() {
        Bitmap bitmap = null;
        try {
            boolean isLand = LayoutUtil.isLandscape(this);
            String fileName;
            if (isLand) {
                fileName = "health_land.png"; //横屏
            } else {
                fileName = "health_port.png";
            }
            InputStream is = getAssets().open(fileName);
            // If the asset is missing or decodeStream returns null, the bitmap stays null and the
            // ImageView is left empty over the white background.
            if (is != null) {
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        FrameLayout layout = new FrameLayout(this);
        FrameLayout.LayoutParams ps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ImageView i = new ImageView(this);
        if (bitmap != null) {
            i.setImageBitmap(bitmap);
        }
        i.setLayoutParams(ps);
        layout.addView(i);
        setContentView(layout);

        TextView tv = new TextView(this);
        layout.setBackgroundColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setBackgroundColor(Color.TRANSPARENT);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tv.setText(GameConfig.getCopyRight(this));
        // These calls only load and cache the user text fields in GameConfig; their return values
        // are not used here.
        GameConfig.us_email(this);
        GameConfig.us_name(this);
        GameConfig.us_qq(this);

        // 18 dp converted to pixels for the current screen density, used on all four sides.
        int padding = LayoutUtil.dip2px(this, 18);
        tv.setPadding(padding, padding, padding, padding);

        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layout.addView(tv, fl);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the request made in isGrantExternalRW. permissionOk is set to
        // true afterwards whatever each grant result was, so the flow continues either way.
        if (requestCode == 1) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                Log.e("unity", permission + " -  2");
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    arrayList.add(permission);
                }
            }
            permissionOk = true;
            enterGame();
        }
    }

    public String[] myPermissions() {
        return GameConfig.permissions;
    }

    public boolean isGrantExternalRW(Activity activity) {
        // Below API 23 permissions are granted at install time, and once permissionOk is set no
        // check is made. Both cases fall through to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionOk) {
            String[] permissions = myPermissions();
            // With the empty GameConfig.permissions list, this returns true at once.
            if (permissions == null || permissions.length == 0) {
                return true;
            }

            ArrayList<String> list = new ArrayList<>();
            for (String permission : permissions) {
                int permissionCheck = activity.checkSelfPermission(permission);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    list.add(permission);
                }
            }
            if (list.size() == 0) {
                return true;
            }
            // Requests are made only on API 26 and above. On API 23 to 25, missing permissions
            // still fall through to true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (list.size() > 0) {
                    String[] array = new String[list.size()];
                    list.toArray(array);
                    // request_once is static, so the system dialog is asked for at most once per
                    // process. Later calls return false while any permission is still missing.
                    if (!request_once) {
                        activity.requestPermissions(array, 1);
                        request_once = true;
                    }
                    return false;
                }
            }
        }
        return true;
    }

    static boolean request_once = false;

}
