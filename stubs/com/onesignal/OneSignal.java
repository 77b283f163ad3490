// Stand-in for the OneSignal push SDK (the push service is not rebuilt): init() keeps the opened
// handler in notificationOpenedHandler, where a run plays the service's part by calling it.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static NotificationOpenedHandler notificationOpenedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /**
     * Ignores the context, which OneSignal's own startInit uses to set up the SDK.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            notificationOpenedHandler = handler;
        }
    }
}
