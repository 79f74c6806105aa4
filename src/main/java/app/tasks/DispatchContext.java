package app.tasks;

/*
 * The context a background task of TaskExecutor runs in: it keeps a weak reference to the
 * receiver the task was started for (a view model, a repository, a fragment), so that a result
 * posted back with TaskExecutor.dispatch reaches the receiver only while it is still alive.
 */

import java.lang.ref.WeakReference;

public final class DispatchContext<T> {
    public final WeakReference<T> weakRef;

    public DispatchContext(WeakReference<T> weakRef) {
        this.weakRef = weakRef;
    }

    public final T getReceiver() {
        return weakRef.get();
    }
}
