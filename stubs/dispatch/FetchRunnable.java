// Stands for an internal of OkDownload (not served by any registry): a main-thread delivery of a download event.
package dispatch;

import app.download.DownloadListener;
import app.download.DownloadTask;

/**
 * Delivers a fetch event of one block to the task's own listener when run: kind 1 the body
 * starts (value = content length), kind 2 progress (value = new bytes), kind 0 the block ends.
 */
public final class FetchRunnable implements Runnable {
    private final DownloadTask task;
    private final int blockIndex;
    private final int kind;
    private final long value;

    public FetchRunnable(DownloadTask task, int blockIndex, int kind, long value) {
        this.task = task;
        this.blockIndex = blockIndex;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        DownloadListener listener = task.listener;
        if (listener == null) {
            return;
        }
        switch (kind) {
            case 1:
                listener.onFetchEnd(task, blockIndex, value);
                break;
            case 2:
                listener.onFetchProgress(task, blockIndex, value);
                break;
            default:
                listener.onBlockFetchEnd(task, blockIndex, value);
                break;
        }
    }
}
