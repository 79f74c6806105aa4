package app.download;

import android.net.Uri;
import android.util.SparseArray;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One file to download from url into the folder parentUri names (a file: Uri). enqueue() runs it on
 * the downloader's pool (DownloadEngine) and reports to the listener given; stop() ends it and
 * keeps what is on disk, so that resume() goes on from there. id is the task's number, which the
 * service sets to its notification id (notifyId); tags hold the state words the listeners keep for
 * it ("RUNNING", "COMPLETED", ...).
 */
public class DownloadTask {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public int id;
    public final String url;
    public final Uri uri;
    public final File parentFile;
    public final FilenameHolder filenameHolder;
    public TransferInfo info;
    public DownloadListener listener;
    public SparseArray<Object> tags;
    /** Uptime of the last progress report, kept by listeners that throttle their updates. */
    public final AtomicLong lastCallbackTime = new AtomicLong();
    volatile boolean canceled;

    public DownloadTask(Uri parentUri, String url, String fileName) {
        this.id = NEXT_ID.getAndIncrement();
        this.url = url;
        this.uri = parentUri;
        String path = parentUri == null ? null : parentUri.getPath();
        this.parentFile = new File(path == null ? "." : path);
        this.filenameHolder = new FilenameHolder(fileName);
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    /** The notification id of the download: the same number as id. */
    public int getNotifyId() {
        return id;
    }

    public void setNotifyId(int notifyId) {
        this.id = notifyId;
    }

    /** What is known of the download so far, null before its first connection. */
    public TransferInfo info() {
        return info;
    }

    /** The file the download writes, null while it has no name. */
    public File file() {
        String name = filenameHolder.filename;
        return name == null ? null : new File(parentFile, name);
    }

    /** Starts the download on the downloader's pool, reporting to listener. */
    public void enqueue(DownloadListener listener) {
        this.listener = listener;
        DownloadEngine.getInstance().enqueue(this);
    }

    /** Starts the download again after stop(), from the bytes already on disk. */
    public void resume(DownloadListener listener) {
        enqueue(listener);
    }

    /** Marks the download under notification id notifyId as running again. */
    public synchronized void markStarted(int notifyId) {
        this.id = notifyId;
        if (tags == null) {
            tags = new SparseArray<>();
        }
        tags.put(0, "RUNNING");
    }

    /** Ends the download; the listener gets onError with CANCELED. */
    public void stop() {
        DownloadEngine.getInstance().cancel(this);
    }

    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public String toString() {
        return "DownloadTask{id=" + id + ", url=" + url + ", file=" + file() + "}";
    }
}
