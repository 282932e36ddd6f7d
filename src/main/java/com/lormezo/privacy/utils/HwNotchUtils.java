/*
 * Reaches optional vendor display APIs by reflection, so the code runs on devices that lack them.
 * One pair of methods asks whether the screen has a notch and how big it is. Another pair adds or
 * clears the FLAG_NOTCH_SUPPORT bit through a wrapper built around a window's LayoutParams, and
 * the last method reads the notch switch from secure system settings. The methods are static,
 * share no state and need no call order. Each reflective method catches failures, logs them and
 * falls back to false, to {0, 0} or to doing nothing.
 */
package com.lormezo.privacy.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 全面屏状态栏处理类
 */
public class HwNotchUtils {
    /**
     * 全面屏标识
     */
    public static final int FLAG_NOTCH_SUPPORT = 0x00010000;
    //华为缺口屏开关对应的系统设置项
    public static final String DISPLAY_NOTCH_STATUS = "display_notch_status";

    /**
     * 是否有缺口
     * @return boolean
     */
    public static boolean hasNotch(Context context) {
        // Stays false unless the reflective call completes, so a missing class or method yields
        // false.
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // The class is loaded by name through the caller's class loader; where it does not
            // exist this throws ClassNotFoundException, which the first catch handles.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is invoked as a static method, so the class object passed as
            // receiver is ignored. A null result fails the unboxing, is caught by the generic
            // handler and leaves ret false.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        }catch (ClassNotFoundException e){
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        }catch (NoSuchMethodException e){
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        }catch (Exception e){
            Log.e("test", "hasNotchInScreen Exception");
        }finally {
            // Returning from finally makes the method return ret in every case and discards any
            // throwable still in flight, Errors included.
            return ret;
        }
    }

    /**
     * 获取刘海尺寸：width、height
     * @return int[0]值为刘海宽度 int[1]值为刘海高度
     */
    public static  int[] getNotchSize(Context context) {
        // Kept only when a step before the assignment throws; callers read index 0 as width and
        // index 1 as height.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class notchSize = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = notchSize.getMethod("getNotchSize");
            // The array returned by the vendor method replaces the default as it is, with no
            // length check.
            ret = (int[]) get.invoke(notchSize);
        }catch (ClassNotFoundException e){
            Log.e("test", "getNotchSize ClassNotFoundException");
        }catch (NoSuchMethodException e){
            Log.e("test", "getNotchSize NoSuchMethodException");
        }catch (Exception e){
            Log.e("test", "getNotchSize Exception");
        }finally {
            return ret;
        }
    }

    /**
     * 设置应用窗口在华为刘海屏机型使用刘海区
     */
    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        // A null window is ignored without logging.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            // The wrapper is constructed around the same attribute object that getAttributes
            // returned for this window.
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (ClassNotFoundException e) {
            // All checked reflection failures log one shared message; only other exceptions log
            // "other Exception".
            Log.e("test", "hw add notch screen flag api error");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (IllegalAccessException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (InstantiationException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (InvocationTargetException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (Exception e) {
            Log.e("test", "other Exception");
        }
    }

    /**
     * 设置应用窗口在华为刘海屏机型不使用刘海区
     */
    public static void setNotFullScreenWindowLayoutInDisplayCutout(Window window) {
        // Mirrors the method above, with clearHwFlags in place of addHwFlags.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("clearHwFlags", int.class);
            // Removes the same FLAG_NOTCH_SUPPORT bit that the full-screen variant adds.
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hw clear notch screen flag api error");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hw clear notch screen flag api error");
        } catch (IllegalAccessException e) {
            Log.e("test", "hw clear notch screen flag api error");
        } catch (InstantiationException e) {
            Log.e("test", "hw clear notch screen flag api error");
        } catch (InvocationTargetException e) {
            Log.e("test", "hw clear notch screen flag api error");
        } catch (Exception e) {
            Log.e("test", "other Exception");
        }
    }

    /**
     * Returns the integer stored under display_notch_status, or 0 when the setting is absent;
     * other values pass through unchanged.
     */
    public static int getIsNotchSwitchOpen(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), DISPLAY_NOTCH_STATUS, 0);
    }
}
