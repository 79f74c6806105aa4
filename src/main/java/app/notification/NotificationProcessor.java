package app.notification;

import app.core.Unit;

import app.coroutine.Continuation2;

import android.content.Context;

import org.json.JSONObject;

/**
 * Takes an incoming notification payload and finishes through the given continuation.
 */
public interface NotificationProcessor {
    Object processNotificationData(Context context, int notificatiPhase, JSONObject rawData, boolean notShown, long timeStamp, Continuation2<? super Unit> continuation);
}
