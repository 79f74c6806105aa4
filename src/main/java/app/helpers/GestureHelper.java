package app.helpers;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.widget.Toast;

import app.batch.ui.PostPreviewSheet;
import downloader.DownloadError;
import downloader.OnDownloadListener;

/**
 * Row-click target that a list screen puts into its adapter's listener field: it names the screen
 * (the tab sheet, kind 18; the tab list of the options dialog, 19) whose rows were tapped. The row
 * click handlers read the screen back as host (also named sheet) and act on it.
 * Kind 19 with a PostPreviewSheet is also the end listener of that sheet's single video download
 * (ActionClickListener): the finished file (the sheet's videoUrl) is scanned into the media store
 * and the sheet's progress dialog switches to its completed state.
 */
public final class GestureHelper implements OnDownloadListener {
    public final Object host;
    public final Object sheet;
    public final int kind;

    public GestureHelper(Object host, int kind) {
        this.host = host;
        this.sheet = host;
        this.kind = kind;
    }

    @Override
    public void onDownloadComplete() {
        PostPreviewSheet sheet = (PostPreviewSheet) this.sheet;
        String path = sheet.videoUrl;
        if (path != null && !path.isEmpty()) {
            MediaScannerConnection.scanFile(sheet.getContext(), new String[]{path}, null, null);
        }
        PostPreviewSheet.updateStatus(sheet);
    }

    @Override
    public void onError(DownloadError error) {
        PostPreviewSheet sheet = (PostPreviewSheet) this.sheet;
        Log.e("GestureHelper", "download of " + sheet.videoUrl + " failed: " + error);
        if (sheet.previewDialog != null) {
            sheet.previewDialog.dismiss();
        }
        Toast.makeText(sheet.getContext(), "Download failed", Toast.LENGTH_SHORT).show();
    }
}
