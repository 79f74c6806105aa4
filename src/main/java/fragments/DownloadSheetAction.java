package fragments;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import java.io.File;

import app.batch.ui.DownloadBottomSheet;
import free.video.downloader.statussaver.R;

/**
 * The end of the sheet's FFmpeg copy, run on the main thread (MultiCallback kind 8). Kind 2: the copy
 * finished, so the file is scanned into the media store and the sheet closes. Kind 3: it was
 * cancelled; kind 4: it failed. In both the partial file is deleted and the sheet stays open.
 * The progress dialog closes in every case. Nothing happens once the sheet has left its activity.
 */
public final class DownloadSheetAction implements Runnable {
    public final DownloadBottomSheet sheet;
    public final int kind;

    public DownloadSheetAction(DownloadBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = sheet.getActivity();
        if (activity == null || !sheet.isAdded()) {
            return;
        }
        sheet.activeSessionId = -1L;
        if (sheet.bottomSheetDialog != null && sheet.bottomSheetDialog.isShowing()) {
            sheet.bottomSheetDialog.dismiss();
        }
        String outputPath = sheet.outputPath;
        if (kind == 2) {
            if (outputPath != null) {
                MediaScannerConnection.scanFile(activity, new String[]{outputPath}, null, null);
            }
            Toast.makeText(activity, "Download complete", Toast.LENGTH_SHORT).show();
            sheet.dismiss();
            return;
        }
        if (outputPath != null) {
            new File(outputPath).delete();
        }
        if (kind == 3) {
            Toast.makeText(activity, R.string.download_canceled, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
        }
    }
}
