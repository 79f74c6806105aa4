// Stands for an internal of the iZooto SDK (not served by any registry): told the FCM token once it is known.
package app.adapter;

public interface TokenListener {
    void onTokenReceived(String token);
}
