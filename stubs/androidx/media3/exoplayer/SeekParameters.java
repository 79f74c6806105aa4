// Stand-in for media3 (androidx.media3.exoplayer.SeekParameters): how far a seek may snap to a sync frame. The stand-in
// player decodes nothing, so it only keeps the value.
package androidx.media3.exoplayer;

public final class SeekParameters {
    public static final SeekParameters EXACT = new SeekParameters(0, 0);
    public static final SeekParameters CLOSEST_SYNC = new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
    public static final SeekParameters PREVIOUS_SYNC = new SeekParameters(Long.MAX_VALUE, 0);
    public static final SeekParameters NEXT_SYNC = new SeekParameters(0, Long.MAX_VALUE);
    public static final SeekParameters DEFAULT = EXACT;

    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        if (toleranceBeforeUs < 0 || toleranceAfterUs < 0) {
            throw new IllegalArgumentException("tolerances must not be negative");
        }
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
