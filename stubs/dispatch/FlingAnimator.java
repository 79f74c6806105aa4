// Stands for an internal of OkDownload (not served by any registry): a main-thread delivery of a download event.
package dispatch;

import app.download.DownloadListener;
import app.download.DownloadTask;

import java.util.List;
import java.util.Map;

/** Delivers "block connected" (block index, response code, response headers) to the task's own listener when run. */
public final class FlingAnimator implements Runnable {
    private final int blockIndex;
    private final int responseCode;
    private final DownloadTask task;
    private final Map<String, List<String>> headers;

    @SuppressWarnings("unchecked")
    public FlingAnimator(int blockIndex, int responseCode, DownloadTask task, Map headers) {
        this.blockIndex = blockIndex;
        this.responseCode = responseCode;
        this.task = task;
        this.headers = headers;
    }

    @Override
    public void run() {
        DownloadListener listener = task.listener;
        if (listener != null) {
            listener.onConnected(blockIndex, responseCode, task, headers);
        }
    }
}
