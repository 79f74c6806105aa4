// Stands for an internal of WorkManager (an older release than the served 2.10.0, whose internals differ) (not served by any registry): the state of a future that was cancelled.
package app.work.futures;

public final class CancelledState {
    public final boolean wasInterrupted;

    public CancelledState(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
