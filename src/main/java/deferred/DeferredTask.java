package deferred;

import app.download.DownloadTask;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.VideoDownloadItems;

/**
 * Kind 2 (InProgressClickListener, the pause/resume tap of an in-progress row): posted on the
 * fragment's view after the tap has stopped the matching download (if it was running), it redraws
 * the in-progress list so that the rows show the new state. fileName and baseName are the task's
 * file name with and without its extension.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final InProgressFragment fragment;
    public final String fileName;
    public final DownloadTask task;
    public final VideoDownloadItems item;
    public final String baseName;

    public DeferredTask(InProgressFragment fragment, String fileName, DownloadTask task, VideoDownloadItems item,
            String baseName, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.fileName = fileName;
        this.task = task;
        this.item = item;
        this.baseName = baseName;
    }

    @Override
    public final void run() {
        if (this.fragment.getView() == null) {
            return;
        }
        this.fragment.adapter.notifyDataSetChanged();
    }
}
