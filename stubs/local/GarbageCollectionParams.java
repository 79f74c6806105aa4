// Stands for an internal of Firestore (not served by any registry): how much cache to keep and when garbage collection runs.
package local;

public class GarbageCollectionParams {
    public static final long initialDelay = 60000L;

    public final long minBytesThreshold;
    public final int percentileToCollect;

    public GarbageCollectionParams(long minBytesThreshold, int percentileToCollect) {
        this.minBytesThreshold = minBytesThreshold;
        this.percentileToCollect = percentileToCollect;
    }
}
