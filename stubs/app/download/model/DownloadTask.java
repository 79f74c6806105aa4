// Stands for an internal of OkDownload (the downloader whose task the network-restore check resumes) (not served by any registry): a download task with its file, status and id.
package app.download.model;

public class DownloadTask {
    public final FileInfo file;
    public Object status;
    public Object taskId;
    public int startedId = -1;

    public DownloadTask(String fileName, Object taskId) {
        this.file = new FileInfo(fileName);
        this.taskId = taskId;
    }

    public void updateStatus(Object status) {
        this.status = status;
    }

    public void startDownload(int id) {
        startedId = id;
    }

    public static final class FileInfo {
        public final String fileName;

        public FileInfo(String fileName) {
            this.fileName = fileName;
        }
    }
}
