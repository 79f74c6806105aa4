package app.download;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What is known of one download: where it goes, how long the file is (-1 while unknown) and how
 * many bytes of it are on disk. A paused or failed DownloadTask keeps it, so that the next start
 * asks the server only for the rest.
 */
public final class TransferInfo {
    public final int id;
    public final String url;
    public final File parentFile;
    public final FilenameHolder filenameHolder;
    private volatile long totalLength = -1L;
    private final AtomicLong totalOffset = new AtomicLong();

    public TransferInfo(int id, String url, File parentFile, FilenameHolder filenameHolder) {
        this.id = id;
        this.url = url;
        this.parentFile = parentFile;
        this.filenameHolder = filenameHolder;
    }

    /** Length of the whole file in bytes, -1 while the server has not told it. */
    public long totalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    /** Bytes of the file already written. */
    public long totalOffset() {
        return totalOffset.get();
    }

    public void setTotalOffset(long offset) {
        totalOffset.set(offset);
    }

    public long addOffset(long bytes) {
        return totalOffset.addAndGet(bytes);
    }

    public String getFilename() {
        return filenameHolder.filename;
    }

    public File getFile() {
        String name = filenameHolder.filename;
        return name == null ? null : new File(parentFile, name);
    }

    @Override
    public String toString() {
        return "TransferInfo{id=" + id + ", url=" + url + ", file=" + getFile() + ", offset=" + totalOffset()
                + "/" + totalLength + "}";
    }
}
