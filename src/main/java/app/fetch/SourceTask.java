package app.fetch;

import java.util.concurrent.Callable;

import app.download.Downloader;
import app.network.SourceResponse;

/**
 * A page request run on an executor (SourceCodeFetcher submits it and waits). Kind 0 fetches the
 * page at url through the downloader; it is the only kind the callers use.
 */
public final class SourceTask implements Callable<SourceResponse> {
    public final String url;
    public final int kind;
    public final Downloader downloader;

    public SourceTask(String url, int kind, Downloader downloader) {
        this.url = url;
        this.kind = kind;
        this.downloader = downloader;
    }

    @Override
    public SourceResponse call() throws Exception {
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown source task kind " + kind);
        }
        return downloader.fetchPage(url);
    }
}
