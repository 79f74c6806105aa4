// Stands for an internal of an SDK's preference sync (not served by any registry): a main-thread step posted after the stored values change (kind = which step).
package app.ui.dialogs;

import android.util.Log;

public final class DialogTask implements Runnable {
    public final int kind;

    public DialogTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("DialogTask", "stored values changed, step " + kind);
    }
}
