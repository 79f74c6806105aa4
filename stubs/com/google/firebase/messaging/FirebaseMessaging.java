// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): no push service is reachable
// here, so token requests fail as they do on a device without Google Play services.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private boolean autoInitEnabled = true;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    // Members under the compiled names that the iZooto SDK's code reads (app.webview.compat.TypedDelegate,
    // app.dispatch3.TaskRunnable): f = the executor token work runs on, e() = the legacy instance-id service,
    // which this stand-in does not have (null: the token is deleted through deleteToken()).
    public final java.util.concurrent.Executor f = java.util.concurrent.Executors.newSingleThreadExecutor();

    public Object e() {
        return null;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> deleteToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enable) {
        this.autoInitEnabled = enable;
    }
}
