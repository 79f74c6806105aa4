// Stands for an internal of the OneSignal SDK (not served by any registry): one received notification waiting to be processed.
package app.notification;

import org.json.JSONObject;

public final class NotificationPayload {
    public final JSONObject data;

    public NotificationPayload(JSONObject data) {
        this.data = data;
    }
}
