// Stand-in for the logging helper of an outside tool that the sdk233 ad classes call.
package com.android.killer;

public class Log {
    public static void LogStr(String str) {
        android.util.Log.i("killer", str);
    }
}
