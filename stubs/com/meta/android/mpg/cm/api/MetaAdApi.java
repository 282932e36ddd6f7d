// Stand-in for the meta (233) ad SDK, an ad service that is not rebuilt here. init reports success;
// a rewarded video "plays" at once (shown, reward, closed); before init it reports a failed show.
package com.meta.android.mpg.cm.api;

import android.content.Context;

public class MetaAdApi {
    private static final int CODE_NOT_INIT = -1;
    private static final MetaAdApi INSTANCE = new MetaAdApi();
    private boolean initialized;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, InitCallback callback) {
        initialized = true;
        callback.onInitSuccess();
    }

    public void showVideoAd(int pos, IAdCallback.IVideoIAdCallback callback) {
        if (!initialized) {
            callback.onAdShowFailed(CODE_NOT_INIT, "not initialized");
            return;
        }
        callback.onAdShow();
        callback.onAdReward();
        callback.onAdClose(Boolean.TRUE);
    }
}
