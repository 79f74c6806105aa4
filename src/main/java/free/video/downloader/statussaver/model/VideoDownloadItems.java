package free.video.downloader.statussaver.model;

import app.download.DownloadTask;

/**
 * Progress event of one running download, posted on EventBus by the download service and kept in
 * the in-progress list: the task, its id, bytes so far and in all, the download type ("MP4_TYPE_URL"
 * for plain files), a status word ("Connecting...", "Progressing", "NoInternet", ...), and the file
 * name and path where known.
 */
public class VideoDownloadItems {
    private final DownloadTask task;
    private final int id;
    private final long downloadedBytes;
    private final long totalBytes;
    private final String downloadType;
    private final String status;
    private final String fileName;
    private final String filePath;

    public VideoDownloadItems(DownloadTask task, int id, long downloadedBytes, long totalBytes,
                              String downloadType, String status, String fileName, String filePath) {
        this.task = task;
        this.id = id;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.downloadType = downloadType;
        this.status = status;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public DownloadTask getTask() { return task; }
    public int getId() { return id; }
    public long getDownloadedBytes() { return downloadedBytes; }
    public long getTotalBytes() { return totalBytes; }
    public String getDownloadType() { return downloadType; }
    public String getStatus() { return status; }
    public String getFileName() { return fileName; }
    public String getFilePath() { return filePath; }
}
