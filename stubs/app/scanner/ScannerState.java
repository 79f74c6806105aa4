// Stands for an internal of a barcode scanner library (zxing-android-embedded) (not served by any registry): the capture screen state.
package app.scanner;

import android.app.Activity;

public class ScannerState {
    public final Activity activity;
    public boolean saveBarcodeImage;

    public ScannerState(Activity activity) {
        this.activity = activity;
    }

    /** Ends the capture screen. */
    public void closeAndExit() {
        activity.finish();
    }
}
