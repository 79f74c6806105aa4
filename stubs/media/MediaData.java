// Stands for an internal of media3 (not served by any registry): the kind of media data a load carries.
package media;

public class MediaData {
    public final int dataType;
    public final int trackType;

    public MediaData(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
