/*
 * Receives the media scanner's completion callback with the scanned path and its content URI.
 * Every mode, including the 0 and 2 its callers pass, returns without using either value, so a
 * finished scan never changes app state.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import free.video.downloader.statussaver.activity.ShowWhatsappData;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int mode;

    public ScanCompletionListener(int i) {
        this.mode = i;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        switch (this.mode) {
            case 0: {
                int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                return;
            }
            case 1: {
                int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                return;
            }
            case 2:
                return;
            default:
                return;
        }
    }
}
