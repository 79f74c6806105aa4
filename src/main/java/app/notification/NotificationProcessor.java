/*
 * Contract for handling one notification's raw JSON data along with its phase, shown flag and
 * timestamp. The Continuation parameter and Object return make it, from Kotlin, a suspend function
 * that completes with Unit.
 */
package app.notification;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.content.Context;

import org.json.JSONObject;

public interface NotificationProcessor {
    Object processNotificationData(Context context, int notificatiPhase, JSONObject rawData, boolean notShown, long timeStamp, Continuation<? super Unit> continuation);
}
