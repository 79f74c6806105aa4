package app.network;

/**
 * What a page request gave: the HTTP status code and the body as text ("" when the response had
 * none). SourceCodeFetcher reads the body as the page source.
 */
public final class SourceResponse {
    private final int code;
    private final String body;

    public SourceResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
