// Stands for an internal of the iZooto SDK (not served by any registry): told when an FCM token task completes (kind 0 token for a listener, 1 token removed).
package helpers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TokenCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object owner;
    public final Object listener;

    public TokenCompleteListener(int kind, Object owner, Object listener) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Log.w("iZooto", "FCM token task failed", task.getException());
            return;
        }
        Log.d("iZooto", kind == 0 ? "FCM token: " + task.getResult() : "FCM token removed");
    }
}
