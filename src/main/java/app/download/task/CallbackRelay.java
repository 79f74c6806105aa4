package app.download.task;

/**
 * Passes the download events of a DownloadController on to its receiver. kind tells which
 * listener family it serves (13: the download notifier).
 */
public final class CallbackRelay {
    public final int kind;
    public DownloadNotifier receiver;

    public CallbackRelay(int kind) {
        this.kind = kind;
    }
}
