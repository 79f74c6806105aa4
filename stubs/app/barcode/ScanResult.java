// Stands for an internal of a barcode library (zxing) (not served by any registry): a decoded barcode.
package app.barcode;

import java.util.Map;

public class ScanResult {
    public final String text;
    public final byte[] rawBytes;
    public final Object format;
    public Map<ResultMetadataType, Object> metadata;

    public ScanResult(String text, byte[] rawBytes, Object format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.format = format;
    }
}
