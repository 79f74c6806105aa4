/*
 * Declares two suspend-style calls that report a notification as opened or as received, keyed by
 * app, notification and subscription ids plus device type. Each takes a Continuation, returns
 * Object by Kotlin's suspend convention, and may throw BackendException or JSONException.
 */
package notifications;

import app.backend.BackendException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.device.DeviceType;

import org.json.JSONException;

public interface NotificationStatusUpdater {

    Object updateNotificationAsOpened(
            String appId,
            String notificationId,
            String subscriptionId,
            DeviceType deviceType,
            Continuation<? super Unit> continuation) throws BackendException, JSONException;

    Object updateNotificationAsReceived(
            String appId,
            String notificationId,
            String subscriptionId,
            DeviceType deviceType,
            Continuation<? super Unit> continuation) throws BackendException, JSONException;
}
