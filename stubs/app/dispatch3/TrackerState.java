// Stands for an internal of media3 (audio sink) (not served by any registry): the configuration of a released audio track.
package app.dispatch3;

public class TrackerState {
    public final int encoding;
    public final int sampleRate;
    public final int channelConfig;

    public TrackerState(int encoding, int sampleRate, int channelConfig) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
    }
}
