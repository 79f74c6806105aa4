// Stands for an internal of gRPC (not served by any registry): a channel to the backend.
package grpc;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ManagedChannel {
    private final CountDownLatch terminated = new CountDownLatch(1);
    public boolean shutdown;

    public ManagedChannel shutdown() {
        shutdown = true;
        terminated.countDown();
        return this;
    }

    public ManagedChannel shutdownNow() {
        return shutdown();
    }

    /** Waits up to the given seconds for the channel to end. */
    public boolean awaitTermination(long seconds) throws InterruptedException {
        return terminated.await(seconds, TimeUnit.SECONDS);
    }
}
