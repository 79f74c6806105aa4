// Stands for an internal of Firebase Messaging (not served by any registry): gets (kind 0) or deletes (kind 1) the FCM token and completes the task with it.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class j implements Runnable {
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;
    public final int kind;

    public j(FirebaseMessaging messaging, TaskCompletionSource source, int kind) {
        this.messaging = messaging;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (kind == 0) {
                source.setResult(com.google.android.gms.tasks.Tasks.await(messaging.getToken()));
            } else {
                com.google.android.gms.tasks.Tasks.await(messaging.deleteToken());
                source.setResult(null);
            }
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
