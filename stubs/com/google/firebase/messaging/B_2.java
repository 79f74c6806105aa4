// Stands for an internal of Firebase Messaging (not served by any registry): an intent being processed (a) and the task it completes (b).
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class B_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public B_2(Intent a) {
        this.a = a;
    }
}
