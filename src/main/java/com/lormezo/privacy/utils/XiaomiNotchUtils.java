/*
 * Checks a MIUI system property for a notch and sets window flags that let the app draw into the
 * notch area. Both are done by reflection, so a device without these APIs only logs the failure.
 */
package com.lormezo.privacy.utils;

import android.content.Context;
import android.util.Log;
import android.view.Window;

import java.lang.reflect.Method;

/**
 * 小米刘海屏处理类
 */
public class XiaomiNotchUtils {
    /**
     * 使用刘海区的标识：竖屏、横屏都使用
     */
    public static final int FLAG_NOTCH_FULL_SCREEN = 0x00000100 | 0x00000200 | 0x00000400;

    /**
     * 是否有刘海（系统属性 ro.miui.notch 为 1）
     */
    public static boolean hasNotch(Context context) {
        // Any failure leaves it false, so devices without the property report no notch.
        boolean ret = false;
        try {
            // SystemProperties is hidden from the public SDK, so it is loaded by name. The default
            // of 0 in getInt means a missing property gives false.
            Class systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method getInt = systemProperties.getMethod("getInt", String.class, int.class);
            ret = (int) getInt.invoke(systemProperties, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            Log.e("test", "hasNotch Exception");
        }
        return ret;
    }

    /**
     * 设置应用窗口在小米刘海屏机型使用刘海区
     */
    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (window == null) {
            return;
        }
        try {
            // On a window class without addExtraFlags the lookup throws; the exception is caught
            // and logged, and the window is left unchanged.
            Method addExtraFlags = Window.class.getMethod("addExtraFlags", int.class);
            addExtraFlags.invoke(window, FLAG_NOTCH_FULL_SCREEN);
        } catch (Exception e) {
            Log.e("test", "xiaomi add notch screen flag api error");
        }
    }
}
