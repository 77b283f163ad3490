// Stand-in for the OneSignal push SDK's payload (the SDK is not served here).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
