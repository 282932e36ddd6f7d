// Stand-in for the meta (233) ad SDK's ad callbacks; the SDK itself is not bundled (see MetaAdApi).
package com.meta.android.mpg.cm.api;

public interface IAdCallback {
    void onAdShow();

    void onAdShowFailed(int code, String msg);

    void onAdClick();

    void onAdClose();

    interface IVideoIAdCallback extends IAdCallback {
        void onAdClickSkip();

        void onAdReward();

        void onAdClose(Boolean flag);
    }
}
