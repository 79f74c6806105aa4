// Stand-in for PRDownloader's entry point (com.mindorks.android:prdownloader, not served by Maven Central).
package downloader;

/**
 * Where a file download is asked for: download(url, folder, name).build() gives the
 * DownloadRequest, whose start(listener) runs it on the app's engine (app.download.DownloadEngine,
 * set up from app.downloader.DownloaderConfig in MyApp).
 */
public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
