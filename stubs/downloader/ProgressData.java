// Stand-in for PRDownloader's Progress (com.mindorks.android:prdownloader, not served by Maven Central).
package downloader;

/** How far a download is: bytes on disk and the file's whole length (-1 while the server has not told it). */
public final class ProgressData {
    public final long currentBytes;
    public final long totalBytes;

    public ProgressData(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + "}";
    }
}
