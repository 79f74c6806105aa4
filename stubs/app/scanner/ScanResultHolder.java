// Stands for an internal of a barcode scanner library (zxing-android-embedded) (not served by any registry): a decoded barcode and the frame it came from.
package app.scanner;

import app.barcode.ScanResult;

public class ScanResultHolder {
    public final ScanResult result;
    public final PreviewFrame frame;

    public ScanResultHolder(ScanResult result, PreviewFrame frame) {
        this.result = result;
        this.frame = frame;
    }
}
