package com.lormezo.privacy.utils;

import android.os.Build;

/**
 * Tells the device's vendor ROM by its manufacturer or brand.
 */
public class RomUtils {

    public static boolean isHuawei() {
        return is("huawei");
    }

    public static boolean isXiaomi() {
        return is("xiaomi");
    }

    private static boolean is(String vendor) {
        return vendor.equalsIgnoreCase(Build.MANUFACTURER) || vendor.equalsIgnoreCase(Build.BRAND);
    }
}
