package app.events;

/**
 * Told when a file download starts or resumes (a download request's start listener).
 */
public interface EventCallback {
    void onEvent();
}
