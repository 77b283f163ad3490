// Stand-in for the OneSignal push SDK's action: how the notification was opened (the SDK is not
// served here).
package com.onesignal;

public class OSNotificationAction {
    public ActionType type;
    public String actionID;

    public enum ActionType {
        Opened,
        ActionTaken
    }
}
