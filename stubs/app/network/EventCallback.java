// Stands for an internal of the iZooto SDK (not served by any registry): told the outcome of an HTTP call.
package app.network;

public interface EventCallback {
    void onSuccess(String response);

    void onFailure(int statusCode, String error);
}
