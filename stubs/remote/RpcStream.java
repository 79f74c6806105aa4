// Stands for an internal of Firestore (not served by any registry): a gRPC stream with its state, backoff and health check.
package remote;

import async.AsyncQueue;

public class RpcStream {
    public static final long healthCheckTimeout = 10000L;

    public StreamStatus state = StreamStatus.Initial;
    public final Backoff backoff = new Backoff();
    public Object healthCheckTask;
    public final AsyncQueue workerQueue;

    public RpcStream(AsyncQueue workerQueue) {
        this.workerQueue = workerQueue;
    }

    /** The delay before the next connection attempt. */
    public static class Backoff {
        public long currentDelayMs;

        public void reset() {
            currentDelayMs = 0L;
        }
    }
}
