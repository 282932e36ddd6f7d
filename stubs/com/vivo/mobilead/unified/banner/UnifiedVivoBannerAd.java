// Stand-in for the vivo ad SDK's banner, an ad service that is not rebuilt here. Its banner is a
// plain placeholder view; loading reports onAdReady(view) and onAdShow, and tapping the banner
// closes it (takes it off screen) and reports onAdClose.
package com.vivo.mobilead.unified.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class UnifiedVivoBannerAd {
    private final Context context;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Context context, UnifiedVivoBannerAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd() {
        final TextView banner = new TextView(context);
        banner.setText("AD");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0x41, 0x5F, 0xFF));
        banner.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getParent() instanceof ViewGroup) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                listener.onAdClose();
            }
        });
        listener.onAdReady(banner);
        listener.onAdShow();
    }
}
