// Stand-in for PRDownloader's DownloadRequestBuilder (com.mindorks.android:prdownloader, not served by Maven Central).
package downloader;

/** What PRDownloader.download gives: build() makes the request for the url, folder and file name. */
public final class DownloadRequestBuilder {
    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
