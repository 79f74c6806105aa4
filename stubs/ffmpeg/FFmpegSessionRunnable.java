// Stands for an internal of OkDownload (not served by any registry): a main-thread delivery of a download event.
package ffmpeg;

import app.download.DownloadListener;
import app.download.DownloadTask;
import app.download.TransferInfo;

import java.util.List;
import java.util.Map;

/**
 * Delivers one event to the task's own listener when run (posted to the main thread by a
 * transmitting listener): kind 6 the trial connection's start (arg = request headers), kind 7
 * the resume from the saved offset (arg = TransferInfo).
 */
public final class FFmpegSessionRunnable implements Runnable {
    private final int kind;
    private final DownloadTask task;
    private final Object arg;

    public FFmpegSessionRunnable(int kind, DownloadTask task, Object arg) {
        this.kind = kind;
        this.task = task;
        this.arg = arg;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        DownloadListener listener = task.listener;
        if (listener == null) {
            return;
        }
        if (kind == 6) {
            listener.onConnectStart(task, (Map<String, List<String>>) arg);
        } else {
            listener.onTaskStart(task, (TransferInfo) arg);
        }
    }
}
