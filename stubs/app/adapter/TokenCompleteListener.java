// Stands for an internal of the iZooto SDK (not served by any registry): hands a completed FCM token task to a token listener (kind 0).
package app.adapter;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TokenCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Context context;
    public final TokenListener listener;

    public TokenCompleteListener(int kind, Context context, TokenListener listener) {
        this.kind = kind;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Log.w("iZooto", "FCM token task failed", task.getException());
            return;
        }
        Object token = task.getResult();
        if (token != null && listener != null) {
            listener.onTokenReceived(token.toString());
        }
    }
}
