// Stands for an internal of OkDownload (not served by any registry): a main-thread delivery of a download event.
package dispatch;

import app.download.DownloadListener;
import app.download.DownloadTask;
import app.download.TransferInfo;

/** Delivers "download from the first byte" (with its cause) to the task's own listener when run. */
public final class BeginningRunnable implements Runnable {
    private final DownloadTask task;
    private final TransferInfo info;
    private final int cause;
    private final int kind;

    public BeginningRunnable(DownloadTask task, TransferInfo info, int cause, int kind) {
        this.task = task;
        this.info = info;
        this.cause = cause;
        this.kind = kind;
    }

    @Override
    public void run() {
        DownloadListener listener = task.listener;
        if (listener != null) {
            listener.onTaskRestart(task, info, cause);
        }
    }

    @Override
    public String toString() {
        return "BeginningRunnable{kind=" + kind + ", task=" + task + ", cause=" + cause + "}";
    }
}
