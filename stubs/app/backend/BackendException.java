// Stands for an internal of the OneSignal SDK (not served by any registry): a backend call ended with an error status.
package app.backend;

public final class BackendException extends Exception {
    public final int statusCode;
    public final String response;

    public BackendException(int statusCode, String response) {
        super("backend status " + statusCode);
        this.statusCode = statusCode;
        this.response = response;
    }
}
