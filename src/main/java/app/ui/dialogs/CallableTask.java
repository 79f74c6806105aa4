package app.ui.dialogs;

import java.util.concurrent.Callable;

/**
 * A deferred piece of work: statussaver.ui.ActionHandler owner 3 calls callable and returns its
 * result.
 */
public class CallableTask {
    public final Callable<?> callable;

    public CallableTask(Callable<?> callable) {
        this.callable = callable;
    }
}
