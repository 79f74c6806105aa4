// Stands for an internal of media3 (not served by any registry): a listener of media source load events.
package media;

public interface MediaEventListener {
    void onEvent(int windowIndex, Object mediaPeriodId, LoadInfo info, MediaData data, int position);
}
