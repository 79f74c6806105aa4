package app.downloader;

import app.downloader.http.DownloaderLogger;
import app.executor.ThreadPoolFactory;

/**
 * Process-wide settings of the app's file downloader: connect and read timeouts (milliseconds), the
 * User-Agent sent with every request, the HTTP client that opens the connections and the thread
 * pools that run the downloads. MyApp.onCreate fills it once; DownloaderLogger, ThreadPoolFactory
 * and BioHolder read it on every download.
 */
public final class DownloaderConfig {
    public static final DownloaderConfig INSTANCE = new DownloaderConfig();

    /** Connect timeout in milliseconds. */
    public int connectTimeout = 20000;
    /** Read timeout in milliseconds. */
    public int readTimeout = 20000;
    /** User-Agent header value of the download requests. */
    public String tag = "PRDownloader";
    /** HTTP client that opens the download connections. */
    public DownloaderLogger logger = new DownloaderLogger();
    /** Executors of the download, background and main-thread work. */
    public ThreadPoolFactory threadPoolFactory = new ThreadPoolFactory(2 * Runtime.getRuntime().availableProcessors() + 1);

    private DownloaderConfig() {
    }
}
