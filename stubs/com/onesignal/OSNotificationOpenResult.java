// Stand-in for the OneSignal push SDK's opened notification (the SDK is not served here).
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
