/*
 * Tests the opened-notification handler by launching GameActivity, which registers it with
 * OneSignal, and then calling the stored handler directly with hand-built results. Only a payload
 * holding customkey sends a message to Unity, and the handler logs the key and any button id under
 * its own tag.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import static org.junit.Assert.assertEquals;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The handler that GameActivity registers forwards customkey to Unity. */
@RunWith(RobolectricTestRunner.class)
public class ExampleNotificationOpenedHandlerTest {
    /**
     * Fills the nested result through its public fields and calls the handler on this thread, so
     * its logs exist when open returns.
     */
    private static void open(JSONObject data, OSNotificationAction.ActionType type, String actionID) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = data;
        result.action = new OSNotificationAction();
        result.action.type = type;
        result.action.actionID = actionID;
        OneSignal.notificationOpenedHandler.notificationOpened(result);
    }

    @Test
    public void openedNotificationSendsOnlyItsCustomkeyToUnity() throws Exception {
        // The launch is needed only because it registers the handler that open calls.
        Robolectric.buildActivity(GameActivity.class).setup();

        open(new JSONObject().put("customkey", "level-5"), OSNotificationAction.ActionType.Opened, null);
        // A null additionalData must be tolerated, and it sends nothing.
        open(null, OSNotificationAction.ActionType.Opened, null);
        // An ActionTaken result logs its button id. Having no customkey, it sends nothing to
        // Unity.
        open(new JSONObject().put("other", "x"), OSNotificationAction.ActionType.ActionTaken, "play");

        assertEquals(List.of("GameContext.OnNotificationOpened(level-5)"), AdmobControllerTest.logs("Unity"));
        assertEquals(List.of("customkey set with value: level-5", "Button pressed with id: play"),
                AdmobControllerTest.logs("OneSignalExample"));
    }
}
