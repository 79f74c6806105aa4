package app.downloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Queue of the running downloads of the app's downloader. MyApp calls initialize() once after it
 * has filled DownloaderConfig; each download is then submitted under its id to the download pool
 * of DownloaderConfig.threadPoolFactory, and can be cancelled by that id.
 */
public final class BioHolder {
    private static BioHolder instance;

    private final Map<Integer, Future<?>> currentRequests = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger();

    private BioHolder() {
    }

    /** Creates the queue; later calls keep the one already made. */
    public static void initialize() {
        getInstance();
    }

    public static synchronized BioHolder getInstance() {
        if (instance == null) {
            instance = new BioHolder();
        }
        return instance;
    }

    /** Order number of the next download, so that downloads start in the order they were added. */
    public int getSequenceNumber() {
        return sequence.incrementAndGet();
    }

    /** Starts job as download id; the entry is dropped when the job ends. */
    public void addRequest(int id, Runnable job) {
        FutureTask<Void> tracked = new FutureTask<Void>(job, null) {
            @Override
            protected void done() {
                currentRequests.remove(id, this);
            }
        };
        currentRequests.put(id, tracked);
        DownloaderConfig.INSTANCE.threadPoolFactory.forDownloadTasks().submit(tracked);
    }

    public boolean isRunning(int id) {
        Future<?> future = currentRequests.get(id);
        return future != null && !future.isDone();
    }

    /** Cancels download id, interrupting it if it is running. */
    public void cancel(int id) {
        Future<?> future = currentRequests.remove(id);
        if (future != null) {
            future.cancel(true);
        }
    }

    public void cancelAll() {
        for (Integer id : currentRequests.keySet()) {
            cancel(id);
        }
    }
}
