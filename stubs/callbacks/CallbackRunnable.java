// Stands for an internal of OkDownload (not served by any registry): a main-thread delivery of a download event.
package callbacks;

import app.download.DownloadListener;
import app.download.DownloadResult;
import app.download.DownloadTask;

import java.io.IOException;

/**
 * Delivers the end of a download (kind 7: its DownloadResult and exception) to the task's own
 * listener when run. With removeListener the task forgets its listener after this last event.
 */
public final class CallbackRunnable implements Runnable {
    private final DownloadTask task;
    private final DownloadResult cause;
    private final IOException exception;
    private final int kind;
    private final boolean removeListener;

    public CallbackRunnable(DownloadTask task, DownloadResult cause, IOException exception, int kind, boolean removeListener) {
        this.task = task;
        this.cause = cause;
        this.exception = exception;
        this.kind = kind;
        this.removeListener = removeListener;
    }

    @Override
    public void run() {
        DownloadListener listener = task.listener;
        if (listener == null) {
            return;
        }
        listener.onError(task, cause, exception);
        if (removeListener && task.listener == listener) {
            task.listener = null;
        }
    }

    @Override
    public String toString() {
        return "CallbackRunnable{kind=" + kind + ", task=" + task + ", cause=" + cause + "}";
    }
}
