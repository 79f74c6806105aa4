// Stand-in for media3 (androidx.media3.common.VideoSize).
package androidx.media3.common;

/**
 * Lacks media3's pixel aspect ratio field.
 */
public final class VideoSize {
    public static final VideoSize UNKNOWN = new VideoSize(0, 0);

    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
