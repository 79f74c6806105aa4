// Stands for an internal of OkDownload (not served by any registry): a main-thread delivery of a download event.
package runnables;

import app.download.DownloadListener;
import app.download.DownloadTask;

/** Delivers "task started" (kind 17) to the task's own listener when run. */
public final class TaskRunnable implements Runnable {
    private final DownloadTask task;
    private final int kind;

    public TaskRunnable(DownloadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        DownloadListener listener = task.listener;
        if (listener != null) {
            listener.onStarted(task);
        }
    }

    @Override
    public String toString() {
        return "TaskRunnable{kind=" + kind + ", task=" + task + "}";
    }
}
