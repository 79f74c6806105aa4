// Stands for an internal of Firestore (not served by any registry): schedules garbage collection on the async queue.
package scheduling;

import async.AsyncQueue;

public class GarbageCollectionScheduler {
    public final Object garbageCollector;
    public final Object params;
    public final Object asyncQueue;
    public boolean hasRun;
    public Object task;

    public GarbageCollectionScheduler(Object garbageCollector, Object params, AsyncQueue asyncQueue) {
        this.garbageCollector = garbageCollector;
        this.params = params;
        this.asyncQueue = asyncQueue;
    }

    public void stop() {
        if (task != null) {
            ((AsyncQueue.DelayedTask) task).cancel();
            task = null;
        }
    }
}
