// Stands for an internal of media3 (audio sink) (not served by any registry): the shared executor that releases audio tracks, and how many releases are pending.
package app.dispatch3;

import java.util.concurrent.ExecutorService;

public final class AudioTrackSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioTrackSink() {
    }
}
