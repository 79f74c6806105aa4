/*
 * Declares two suspending operations: a general one, and one taking a notification payload with an
 * int id.
 */
package app.worker;

import app.notification.NotificationPayload;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface JobProcessor {
    Object process(Continuation<? super Unit> continuation);

    Object processNotification(NotificationPayload notification, int id, Continuation<? super Unit> continuation);
}
