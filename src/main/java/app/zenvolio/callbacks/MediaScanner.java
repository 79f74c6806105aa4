/*
 * Asks the system media scanner to index one file: the constructor connects at once, the
 * connection callback scans the saved absolute path, and the completion callback disconnects.
 * Passing a null MIME type lets the scanner infer it from the file extension.
 */
package app.zenvolio.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;

import java.io.File;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public final MediaScannerConnection scanner;
    /**
     * Captured in the constructor because the scan runs later, in onMediaScannerConnected.
     */
    public final String path;
    public MediaScanner(ActivityDpEditor editor,  File file) {
        this.path = file.getAbsolutePath();
        this.scanner = new MediaScannerConnection(editor, this);
        this.scanner.connect();
    }
    @Override
    public final void onMediaScannerConnected() {
        this.scanner.scanFile(this.path, null);
    }
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        this.scanner.disconnect();
    }
}
