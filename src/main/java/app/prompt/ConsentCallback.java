/*
 * Two-method callback for a user's consent choice: accept or decline.
 */
package app.prompt;

public interface ConsentCallback {
    void onAccept();

    void onDecline();
}
