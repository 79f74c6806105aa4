// Stands for an internal of Google Data Transport (not served by any registry): told whether an event was scheduled (null) or why not.
package app.transport.api;

public interface ResultCallback {
    void onSchedule(Exception error);
}
