/*
 * Shows the user agreement as scrollable text in the privacy layout, names the app from string
 * resources and closes when the delete icon is tapped.
 */
package com.lormezo.privacy;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormezo.vampiresurvivors.R;

/**
 * Shows the user agreement, closed by the delete icon. Shares PrivacyActivity's layout.
 */
public class UserAgreeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because Android rejects it once content
        // is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
        String appName = getResources().getString(R.string.app_name);
        TextView tvDesc = findViewById(R.id.tv_privacy_desc);
        // Without a scrolling movement method, a text longer than the view is cut off instead of
        // scrolling.
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvDesc.setText("用户协议 \n" +
                "   欢迎使用《" + appName + "》。在使用《" + appName + "》产品和服务前，请您仔细阅读本协议。您开始使用即表示您同意本协议的全部内容。 \n" +
                "    \n" +
                "   1.您应合理安排游戏时间，适度游戏，不得利用《" + appName + "》从事违法活动。 \n" +
                "   2.游戏中的广告由第三方平台提供，您对广告内容的使用风险自行判断。 \n" +
                "   3.我们如何收集和使用您的信息，请见《隐私政策》。 \n" +
                "   4.我们可能更新本协议，更新后您继续使用即视为接受更新后的协议。 \n");
        // finish closes only this screen and returns to whichever screen opened it.
        findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
