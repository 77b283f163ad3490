// Stand-in for the OneSignal push SDK's notification (the SDK is not served here).
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
