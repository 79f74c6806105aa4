// Stands for an internal of Firestore (not served by any registry): tasks gathered while rows are read, run together by drain().
package firestoreutil;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized void execute(Runnable task) {
        pending.add(task);
    }

    /** Runs every task queued so far, in order, and empties the queue. */
    public void drain() {
        List<Runnable> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
