/*
 * Hooks called when a notification arrives or is opened, written as Kotlin suspend functions that
 * take a Continuation and return Object.
 */
package app.notification2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import c8.d_2;

import android.app.Activity;

import org.json.JSONArray;

public interface NotificationCallback {
  Object onNotificationReceived(d_2 message, Continuation<? super Unit> continuation);
  
  Object onNotificationOpened(Activity activity, JSONArray params, Continuation<? super Unit> continuation);
}
