/*
 * Handles taps on OneSignal push notifications by forwarding a customkey value from the payload's
 * additional data to the GameContext object in Unity.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {

        OSNotificationAction.ActionType actionType = result.action.type;
        JSONObject data = result.notification.payload.additionalData;

        if (data != null) {
            // The null fallback means a payload without customkey sends nothing to Unity.
            String customKey = data.optString("customkey", null);

            if (customKey != null) {
                Log.i("OneSignalExample", "customkey set with value: " + customKey);
                UnityPlayer.UnitySendMessage("GameContext", "OnNotificationOpened", customKey);
            }
        }


        // Only button taps are logged with their action id; a plain tap on the notification logs
        // nothing here.
        if (actionType == OSNotificationAction.ActionType.ActionTaken)
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
    }
}
