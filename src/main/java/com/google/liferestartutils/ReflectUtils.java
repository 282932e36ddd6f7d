package com.google.liferestartutils;

import android.util.Log;

public class ReflectUtils {
    private static final String TAG = "ReflectUtils";

    /**
     * Calls a static method by name. A class or method that is not there is logged, never thrown.
     */
    public static void InvokeStaticVoidMethod(String className, String methodName, Class[] paramTypes, Object[] args) {
        try {
            Class.forName(className).getMethod(methodName, paramTypes).invoke(null, args);
        } catch (Exception e) {
            Log.e(TAG, "InvokeStaticVoidMethod " + className + "." + methodName + " : " + e);
        }
    }
}
