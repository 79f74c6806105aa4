// Stands for an internal of OkDownload (not served by any registry): a main-thread delivery of a download event.
package dispatch;

import app.download.DownloadListener;
import app.download.DownloadTask;

import java.util.List;
import java.util.Map;

/**
 * Delivers a connection event to the task's own listener when run: kind 1 a block's connection
 * starts (value = block index, request headers), kind 0 the trial connection ended (value =
 * response code, response headers).
 */
public final class ConnectRunnable implements Runnable {
    private final int value;
    private final int kind;
    private final DownloadTask task;
    private final Map<String, List<String>> headers;

    @SuppressWarnings("unchecked")
    public ConnectRunnable(int value, int kind, DownloadTask task, Map headers) {
        this.value = value;
        this.kind = kind;
        this.task = task;
        this.headers = headers;
    }

    @Override
    public void run() {
        DownloadListener listener = task.listener;
        if (listener == null) {
            return;
        }
        if (kind == 1) {
            listener.onBlockStart(task, value, headers);
        } else {
            listener.onResponseReceived(task, value, headers);
        }
    }
}
