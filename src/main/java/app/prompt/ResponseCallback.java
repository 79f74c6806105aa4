/*
 * Receives a prompt's outcome: acceptance, or rejection with the don't-ask-again flag.
 */
package app.prompt;

public interface ResponseCallback {
    void onReject(boolean dontAskAgain);

    void onAccept();
}
