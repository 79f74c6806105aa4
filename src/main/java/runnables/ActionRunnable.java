// App kind class named by the download sheet's stream copy (StartDownloadCoroutine). Kind 12 is the FFmpeg statistics
// callback of that copy: it shows how much of the video has been copied (time of the stream, mm:ss) in the sheet's
// progress dialog, on the main thread.
package runnables;

import android.widget.TextView;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

import java.util.Locale;

import app.batch.ui.DownloadBottomSheet;
import free.video.downloader.statussaver.model.GeneralVideoInfo;

public final class ActionRunnable implements StatisticsCallback {
    public final int kind;
    public final DownloadBottomSheet sheet;
    public final GeneralVideoInfo videoInfo;

    public ActionRunnable(int kind, DownloadBottomSheet sheet, GeneralVideoInfo videoInfo) {
        this.kind = kind;
        this.sheet = sheet;
        this.videoInfo = videoInfo;
    }

    @Override
    public void apply(Statistics statistics) {
        long seconds = (long) (statistics.getTime() / 1000d);
        final String text = String.format(Locale.US, "%s %02d:%02d",
                videoInfo != null && videoInfo.videoName != null ? videoInfo.videoName : "", seconds / 60, seconds % 60).trim();
        sheet.mainHandler.post(() -> {
            if (!sheet.isAdded() || sheet.dialogBinding == null) {
                return;
            }
            TextView percentText = (TextView) sheet.dialogBinding.percentText;
            if (percentText != null) {
                percentText.setText(text);
            }
        });
    }
}
