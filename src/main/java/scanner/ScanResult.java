package scanner;

import android.content.Intent;

/**
 * The result of a scan (ActivityContracts kind 0): the scanned text, or null when the scan was
 * cancelled, and its format name.
 */
public final class ScanResult {
    public final String contents;
    public final String formatName;
    public final Intent originalIntent;

    public ScanResult(String contents, String formatName, Intent originalIntent) {
        this.contents = contents;
        this.formatName = formatName;
        this.originalIntent = originalIntent;
    }
}
