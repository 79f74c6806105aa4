// Stand-in for PRDownloader's OnProgressListener (com.mindorks.android:prdownloader, not served by Maven Central).
package downloader;

/** Told on the main thread, every few hundred milliseconds while a DownloadRequest's bytes arrive. */
public interface ProgressListener {
    void onProgress(ProgressData progress);
}
