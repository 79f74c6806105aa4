package app.listeners;

import android.util.Log;

import app.batch.ui.PostPreviewSheet;
import downloader.DownloadError;
import downloader.OnDownloadListener;

/**
 * End listener of each image download of a post preview's batch (ClickHandler action 17, kind 24):
 * every download that ends, well or not, counts as one processed item of the sheet, and the sheet
 * switches to its completed state once all of them are counted (PostPreviewSheet.updateStatus).
 */
public final class DownloadCompleteListener implements OnDownloadListener {
    public final Object sheet;
    public final int kind;

    public DownloadCompleteListener(Object sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onDownloadComplete() {
        PostPreviewSheet previewSheet = (PostPreviewSheet) this.sheet;
        previewSheet.currentPosition++;
        PostPreviewSheet.updateStatus(previewSheet);
    }

    @Override
    public void onError(DownloadError error) {
        Log.e("DownloadComplete", "batch item failed: " + error);
        PostPreviewSheet previewSheet = (PostPreviewSheet) this.sheet;
        previewSheet.currentPosition++;
        PostPreviewSheet.updateStatus(previewSheet);
    }
}
