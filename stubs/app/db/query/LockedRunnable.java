// Stands for an internal of Room (not served by any registry): the lock held while a queued task runs.
package app.db.query;

import java.util.concurrent.Semaphore;

public class LockedRunnable {
    private final Semaphore lock = new Semaphore(1);

    public void acquire() throws InterruptedException {
        lock.acquire();
    }

    public void release() {
        lock.release();
    }
}
