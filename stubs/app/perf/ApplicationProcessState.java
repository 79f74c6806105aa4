// Stands for an internal of Firebase Performance (not served by any registry): the app process state a metric was taken in.
package app.perf;

public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
