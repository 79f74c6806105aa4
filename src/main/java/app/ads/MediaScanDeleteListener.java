/*
 * Scan-completion callback for MediaScannerConnection: once the scan hands back the content Uri of
 * the scanned item, it deletes that item through the activity's ContentResolver. The kind only
 * decides how the resolver is obtained.
 */
package app.ads;

import android.app.Activity;
import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanDeleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Activity activity;

    public MediaScanDeleteListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (kind) {
            case 0:
                // A null uri means the scan produced no media-store entry, so there is nothing to
                // delete and the method returns without action.
                if (uri != null) {
                    // Kind 0 casts the activity to FragmentActivity, so that kind requires one and
                    // otherwise throws ClassCastException; the default branch calls
                    // getContentResolver on the Activity directly.
                    ContentResolver resolver = ((androidx.fragment.app.FragmentActivity) activity)
                            .getContentResolver();
                    if (resolver != null) {
                        resolver.delete(uri, null, null);

                    }
                }
                break;
            default:
                if (uri != null) {
                    ContentResolver resolver = activity.getContentResolver();
                    if (resolver != null) {
                        resolver.delete(uri, null, null);
                    }
                }
                break;
        }
    }
}
