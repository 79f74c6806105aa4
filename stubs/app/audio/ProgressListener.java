// Stands for an internal of media3 (audio sink) (not served by any registry): told about audio track events.
package app.audio;

public interface ProgressListener {
    void onAudioTrackReleased(Object trackerState);
}
