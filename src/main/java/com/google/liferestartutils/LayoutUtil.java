/*
 * Finds a layout or view id by its resource name in the app's own package; getIdentifier returns 0
 * when no resource of that name and type exists.
 */
package com.google.liferestartutils;

import android.content.Context;

/**
 * Looks resources up by name in the context's package.
 */
public class LayoutUtil {

    public static int getLayoutResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getIdResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
