// Stands for an internal of a barcode scanner library (zxing-android-embedded) (not served by any registry): the bytes of a camera preview frame.
package app.scanner;

public class FrameData {
    public final byte[] bytes;
    public final int width;
    public final int height;

    public FrameData(byte[] bytes, int width, int height) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
    }
}
