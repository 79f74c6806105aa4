// Stands for an internal of AndroidX activity (an older release) (not served by any registry): an action waiting for the activity.
package app.pending;

public interface PendingAction {
    void run(Object host);
}
