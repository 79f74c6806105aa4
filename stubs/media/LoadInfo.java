// Stands for an internal of media3 (not served by any registry): what is known about one load of media data.
package media;

public class LoadInfo {
    public final long taskId;
    public final long elapsedRealtimeMs;

    public LoadInfo(long taskId, long elapsedRealtimeMs) {
        this.taskId = taskId;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
    }
}
