package free.video.downloader.statussaver.model.twitterGraph;

/**
 * The Content-Length (0 when not a number) and Content-Type headers of a HEAD request.
 */
public class ContentHeader {
    private final long contentLength;
    private final String contentType;

    public ContentHeader(long contentLength, String contentType) {
        this.contentLength = contentLength;
        this.contentType = contentType;
    }

    public long getContentLength() { return contentLength; }
    public String getContentType() { return contentType; }
}
