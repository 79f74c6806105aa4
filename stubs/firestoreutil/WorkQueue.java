// Stands for an internal of Firestore (not served by any registry): the serial queue that a client runs its work on.
package firestoreutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class WorkQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Future<?> enqueue(Runnable task) {
        return executor.submit(task);
    }

    public void shutdown() {
        executor.shutdown();
    }
}
