// Stands for an internal of a barcode scanner library (zxing-android-embedded) (not served by any registry): a camera preview frame with its image format and rotation.
package app.scanner;

public class PreviewFrame {
    public final FrameData data;
    public final int format;
    public final int rotation;

    public PreviewFrame(FrameData data, int format, int rotation) {
        this.data = data;
        this.format = format;
        this.rotation = rotation;
    }
}
