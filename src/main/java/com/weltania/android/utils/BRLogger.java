/*
 * Logs under one tag; d goes through String.format, so the format and its arguments must match.
 */
package com.weltania.android.utils;

import android.util.Log;

public class BRLogger {
    private static final String TAG = "WeltaNia";

    public static void d(String format, Object... args) { Log.d(TAG, String.format(format, args)); }
    public static void w(Throwable e) { Log.w(TAG, e); }
}
