// Stand-in for the meta (233) ad SDK's init callback; the SDK itself is not bundled (see MetaAdApi).
package com.meta.android.mpg.cm.api;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailed(int code, String msg);
}
