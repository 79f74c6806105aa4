// Stand-in for zxing-android-embedded's CaptureActivity (the camera scan screen): no camera here, so it ends at once with nothing scanned.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
