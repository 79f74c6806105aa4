// Stands for an internal of media3 text (not served by any registry): an encoded cue sample and its time.
package subtitles;

public final class EncodedSample {
    public final long timeUs;
    public final byte[] data;

    public EncodedSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
