package app.executor;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pools of the app's downloader (DownloaderConfig.threadPoolFactory). maxThreads downloads
 * run at once on background-priority threads; further ones wait in the queue. Small background
 * jobs get a single thread, and results meant for views are posted to the main thread.
 */
public final class ThreadPoolFactory implements ThreadFactory {
    public final int maxThreads;
    private final AtomicInteger threadCount = new AtomicInteger();
    private ExecutorService downloadExecutor;
    private ExecutorService backgroundExecutor;
    private Executor mainThreadExecutor;

    public ThreadPoolFactory(int maxThreads) {
        this.maxThreads = Math.max(1, maxThreads);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Runnable prioritized = () -> {
            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            } catch (Throwable ignored) {
                // not every host lets a thread change its priority
            }
            runnable.run();
        };
        Thread thread = new Thread(prioritized, "downloader-" + threadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }

    /** Runs the downloads themselves. */
    public synchronized ExecutorService forDownloadTasks() {
        if (downloadExecutor == null) {
            downloadExecutor = new ThreadPoolExecutor(maxThreads, maxThreads, 60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(), this);
        }
        return downloadExecutor;
    }

    /** Runs small jobs such as cleaning up temporary files. */
    public synchronized ExecutorService forBackgroundTasks() {
        if (backgroundExecutor == null) {
            backgroundExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), this);
        }
        return backgroundExecutor;
    }

    /** Posts progress and completion callbacks to the main thread. */
    public synchronized Executor forMainThreadTasks() {
        if (mainThreadExecutor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainThreadExecutor = handler::post;
        }
        return mainThreadExecutor;
    }
}
