package app.download;

/**
 * How a download of DownloadTask ended; DownloadListener.onError receives it with every ending,
 * COMPLETED included.
 */
public enum DownloadResult {
    COMPLETED,
    ERROR,
    CANCELED,
    FILE_BUSY,
    SAME_TASK_BUSY,
    PRE_ALLOCATE_FAILED
}
