// Stands for an internal of WorkManager (an older release than the served 2.10.0, whose internals differ) (not served by any registry): runs work items and tells listeners when one has run.
package app.work;

import app.work.model.WorkId;

import java.util.ArrayList;
import java.util.List;

public class WorkProcessor {
    public interface ExecutionListener {
        void onExecuted(WorkId id, boolean needsReschedule);
    }

    private final List<ExecutionListener> listeners = new ArrayList<>();

    public synchronized void addExecutionListener(ExecutionListener listener) {
        listeners.add(listener);
    }

    public void onExecuted(WorkId id, boolean needsReschedule) {
        List<ExecutionListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (ExecutionListener listener : copy) {
            listener.onExecuted(id, needsReschedule);
        }
    }
}
