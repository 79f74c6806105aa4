/*
 * Chosen once at construction, kind decides both the input each method expects and the result it
 * gives back. Kind 0 takes a ScanOptions (or null) and a ScanResult comes back. Other kinds take a
 * String[] of permission names, and every step is handed to the wrapped
 * RequestMultiplePermissions. For a scan, the launcher always opens the capture screen, then
 * parseResult turns its reply into a ScanResult.
 */
package app.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

import scanner.ScanResult;

/**
 * Activity result contracts chosen by kind. Kind 0 starts a QR/barcode scan (the scanner's capture screen, with
 * the "com.google.zxing.client.android.SCAN" action and the ScanOptions extras) and gives a
 * ScanResult (contents null when cancelled). Any other kind (4) asks for several permissions and
 * gives a Map of permission name to Boolean.
 */
public final class ActivityContracts extends ActivityResultContract<Object, Object> {
    public static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";

    public final int kind;
    private final ActivityResultContracts.RequestMultiplePermissions permissions =
            new ActivityResultContracts.RequestMultiplePermissions();

    public ActivityContracts(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind != 0) {
            // Outside kind 0 the input must be a String[] of permission names, or this cast
            // throws.
            return permissions.createIntent(context, (String[]) input);
        }
        Intent intent = new Intent(context, com.journeyapps.barcodescanner.CaptureActivity.class).setAction(SCAN_ACTION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // A null ScanOptions gives a bare scan intent with no format list and no extras.
        ScanOptions options = (ScanOptions) input;
        if (options != null) {
            if (options.desiredFormats != null && !options.desiredFormats.isEmpty()) {
                // The formats go in as one comma-joined string, so ["QR_CODE", "EAN_13"] becomes
                // "QR_CODE,EAN_13"; an empty list adds no extra.
                intent.putExtra("SCAN_FORMATS", String.join(",", options.desiredFormats));
            }
            for (Map.Entry<String, Object> extra : options.extras.entrySet()) {
                Object value = extra.getValue();
                // Booleans and Integers keep their types so the scanner reads them as such; other
                // values go in as text, and null values are skipped.
                if (value instanceof Boolean) {
                    intent.putExtra(extra.getKey(), (Boolean) value);
                } else if (value instanceof Integer) {
                    intent.putExtra(extra.getKey(), (Integer) value);
                } else if (value != null) {
                    intent.putExtra(extra.getKey(), value.toString());
                }
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        return intent;
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        if (kind == 0) {
            // A scan never has a result before launch, so the capture screen always starts.
            return null;
        }
        SynchronousResult<Map<String, Boolean>> result = permissions.getSynchronousResult(context, (String[]) input);
        // The permission Map is wrapped again because the contract's result type is Object.
        return result == null ? null : new SynchronousResult<>(result.getValue());
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind != 0) {
            return permissions.parseResult(resultCode, intent);
        }
        // Only an OK reply with an intent carries contents; a cancel or missing intent gives a
        // ScanResult whose contents and format are null.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return new ScanResult(intent.getStringExtra("SCAN_RESULT"), intent.getStringExtra("SCAN_RESULT_FORMAT"), intent);
        }
        return new ScanResult(null, null, intent);
    }
}
