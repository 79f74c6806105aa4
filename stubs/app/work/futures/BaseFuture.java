// Stands for an internal of WorkManager (an older release than the served 2.10.0, whose internals differ) (not served by any registry): a future that may be cancelled.
package app.work.futures;

public class BaseFuture {
    private volatile boolean cancelled;

    public boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        return true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
