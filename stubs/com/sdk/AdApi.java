// Stand-in for the billing SDK's alert call (the SDK is not served here): it is handed no context
// to show a dialog with, so it logs the message.
package com.sdk;

import android.util.Log;

public class AdApi {
    public static void showAlertDialog(String message) {
        Log.w("AdApi", message);
    }
}
