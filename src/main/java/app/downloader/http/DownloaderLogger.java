package app.downloader.http;

import app.downloader.DownloaderConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * HTTP client of the app's downloader. It opens a connection with the timeouts and User-Agent of
 * DownloaderConfig, asks for the bytes from a given offset (so a paused download resumes), and
 * follows up to ten redirects, as the downloader of MyApp's configuration does.
 */
public final class DownloaderLogger {
    private static final int MAX_REDIRECTIONS = 10;

    /**
     * Opens url for reading from byte fromByte on (0 for the whole file), with the extra headers
     * given (may be null). The caller reads getInputStream() and disconnects.
     */
    public HttpURLConnection connect(String url, long fromByte, Map<String, String> headers) throws IOException {
        DownloaderConfig config = DownloaderConfig.INSTANCE;
        String location = url;
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            connection.setInstanceFollowRedirects(false);
            if (fromByte > 0) {
                connection.addRequestProperty("Range", "bytes=" + fromByte + "-");
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (connection.getRequestProperty("User-Agent") == null && config.tag != null) {
                connection.addRequestProperty("User-Agent", config.tag);
            }
            connection.connect();
            int code = connection.getResponseCode();
            boolean redirect = code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP
                    || code == HttpURLConnection.HTTP_SEE_OTHER || code == 307 || code == 308;
            if (!redirect) {
                return connection;
            }
            String next = connection.getHeaderField("Location");
            connection.disconnect();
            if (next == null || redirects >= MAX_REDIRECTIONS) {
                throw new IOException("Too many redirects or no Location header for " + location);
            }
            location = new URL(new URL(location), next).toString();
        }
    }

    /** Opens url from byte fromByte and returns the body stream; closing it ends the connection. */
    public InputStream open(String url, long fromByte) throws IOException {
        return connect(url, fromByte, null).getInputStream();
    }

    /**
     * Total length of the file at url, counting the bytes before fromByte when the server answered
     * a range request with 206; -1 when the server does not say.
     */
    public static long totalLength(HttpURLConnection connection, long fromByte) {
        long length = connection.getContentLengthLong();
        if (length < 0) {
            return -1;
        }
        try {
            return connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL ? fromByte + length : length;
        } catch (IOException e) {
            return length;
        }
    }
}
