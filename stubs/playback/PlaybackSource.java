// Stands for an internal of media3 (DASH) (not served by any registry): a media source whose clock offset is synced with the server.
package playback;

public class PlaybackSource {
    public long timeOffsetMs = -9223372036854775807L;
    public int refreshCount;

    /** Re-reads the manifest; the flag tells whether the time offset was just updated. */
    public void refresh(boolean timeOffsetUpdated) {
        refreshCount++;
    }
}
