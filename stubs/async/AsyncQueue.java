// Stands for an internal of Firestore (not served by any registry): the client work queue: runs delayed work on one background thread.
package async;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AsyncQueue {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /** Runs the task after the delay (milliseconds); the handle cancels it. */
    public DelayedTask enqueueAfterDelay(EventCategory category, long delayMs, Runnable task) {
        return new DelayedTask(category, executor.schedule(task, delayMs, TimeUnit.MILLISECONDS));
    }

    public static final class DelayedTask {
        public final EventCategory category;
        private final ScheduledFuture<?> future;

        DelayedTask(EventCategory category, ScheduledFuture<?> future) {
            this.category = category;
            this.future = future;
        }

        public void cancel() {
            future.cancel(false);
        }
    }
}
