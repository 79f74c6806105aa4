// Stands for an internal of media3 FLAC extractor (not served by any registry): the stream info block of a FLAC stream.
package extractor;

public class StreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public StreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
