// Stands for an internal of AndroidX activity (an older release) (not served by any registry): a pending action queued on an activity (kind 2 = run it with the activity).
package app.queue;

import app.pending.PendingAction;

public final class QueuedTask implements Runnable {
    public final int kind;
    public final PendingAction action;
    public final Object host;

    public QueuedTask(int kind, PendingAction action, Object host) {
        this.kind = kind;
        this.action = action;
        this.host = host;
    }

    @Override
    public void run() {
        action.run(host);
    }
}
