// Stand-in for PRDownloader's OnDownloadListener (com.mindorks.android:prdownloader, not served by Maven Central).
package downloader;

/** Told on the main thread how a started DownloadRequest ended: the whole file is on disk, or why not. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}
