/*
 * Suspend-style checks, each resolving to a Boolean, that decide from JSON params whether a
 * notification may be received or opened.
 */
package app.notification2;

import kotlin.coroutines.Continuation;

import android.app.Activity;

import org.json.JSONObject;

public interface NotificationGate {
  Object canReceiveNotification(JSONObject params, Continuation<? super Boolean> continuation);
  
  Object canOpenNotification(Activity activity, JSONObject params, Continuation<? super Boolean> continuation);
}
