// Stands for an internal of AndroidX emoji2 (FontsContractCompat) (not served by any registry): a fetched font: its result code and file Uri.
package emoji;

import android.net.Uri;

public class FontResult {
    public final int resultCode;
    public final Uri uri;

    public FontResult(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
