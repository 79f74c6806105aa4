package app.download.task;

import app.download.DownloadTask;
import app.download.TransferInfo;

/**
 * Keeps the progress bookkeeping (TaskRegistry) of the downloads that DownloadNotifier follows and
 * the two paths through which block events reach the notifier: directly (notifier) or through a
 * CallbackRelay (callback).
 */
public final class DownloadController {
    public final TaskRegistry registry;
    public DownloadNotifier notifier;
    public CallbackRelay callback;

    public DownloadController(ModelFactory factory) {
        this.registry = new TaskRegistry(factory);
    }

    /** A download (re)started with info: its bookkeeping starts again from info's offset. */
    public void handleInfo(DownloadTask task, TransferInfo info) {
        registry.add(task, info);
    }
}
