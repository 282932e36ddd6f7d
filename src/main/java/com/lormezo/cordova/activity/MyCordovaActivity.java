package com.lormezo.cordova.activity;

import android.widget.RelativeLayout;

import org.apache.cordova.CordovaActivity;

/**
 * Cordova activity whose web view goes into the subclass's own layout instead of replacing it.
 */
public class MyCordovaActivity extends CordovaActivity {
    /**
     * Layout that holds the web view and the ad views; set by the subclass before loadUrl.
     */
    public RelativeLayout myLayout;

    @Override
    protected void createViews() {
        // Index 0 keeps the web view under the ad views added later.
        myLayout.addView(appView.getView(), 0, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        appView.getView().requestFocusFromTouch();
    }
}
