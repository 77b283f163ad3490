// Stand-in for the billing SDK's logger (the SDK is not served here).
package com.support.core.base;

import android.util.Log;

public class Logger {
    public static boolean debug = false;

    public static void log(String message) {
        Log.i("Billing", message);
    }

    public static void logError(Exception e) {
        Log.e("Billing", e.toString(), e);
    }
}
