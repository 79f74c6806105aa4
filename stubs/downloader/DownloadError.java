// Stand-in for PRDownloader's Error (com.mindorks.android:prdownloader, not served by Maven Central).
package downloader;

import java.io.IOException;

/**
 * Why a DownloadRequest failed: the server answered with an error code (a server error), or the
 * connection or the file failed (a connection error, with its exception).
 */
public final class DownloadError {
    private final int responseCode;
    private final IOException exception;

    public DownloadError(int responseCode, IOException exception) {
        this.responseCode = responseCode;
        this.exception = exception;
    }

    /** True when the server answered with a code outside 2xx. */
    public boolean isServerError() {
        return responseCode >= 300;
    }

    public boolean isConnectionError() {
        return !isServerError();
    }

    /** HTTP status of the answer, 0 when there was none. */
    public int getResponseCode() {
        return responseCode;
    }

    public String getServerErrorMessage() {
        return isServerError() ? "HTTP " + responseCode : null;
    }

    public IOException getConnectionException() {
        return exception;
    }

    @Override
    public String toString() {
        return "DownloadError{responseCode=" + responseCode + ", exception=" + exception + "}";
    }
}
