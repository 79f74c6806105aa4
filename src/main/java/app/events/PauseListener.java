package app.events;

/**
 * Told when a file download is paused (a download request's pause listener).
 */
public interface PauseListener {
    void onPause();
}
