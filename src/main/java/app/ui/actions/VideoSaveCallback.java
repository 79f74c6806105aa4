/*
 * Callback, run with an Activity, that renames a saved video file and reports the outcome to the
 * view model. The new name is videoName without its last extension, and the rename helper used
 * depends on the SDK level. On success it marks the status of the original path, minus its
 * extension, at index, and deletes the batch item for the file's path under sessionId. On failure
 * it shows a short toast. Either way, every notification from the app is then cancelled.
 */
package app.ui.actions;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Build;
import android.widget.Toast;

import app.ads.AppUtils;
import app.dispatch2.HomeViewModel;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoSaveCallback implements Function1 {
    public final PrivateMediaFragment fragment;
    public final String videoName;
    public final File videoFile;
    public final String originalVideoPath;
    public final int index;
    public final int sessionId;

    public VideoSaveCallback(PrivateMediaFragment fragment, String videoName, File videoFile, String originalVideoPath, int index, int sessionId) {
        this.fragment = fragment;
        this.videoName = videoName;
        this.videoFile = videoFile;
        this.originalVideoPath = originalVideoPath;
        this.index = index;
        this.sessionId = sessionId;
    }
    @Override
    public final Object invoke(Object arg) {
        Activity activity = (Activity) arg;
        PrivateMediaFragment fragment = this.fragment;
        // The activity, videoName and originalVideoPath must be non-null; a null one fails these
        // checks before anything is renamed.
        Intrinsics.checkNotNullParameter(activity, "activity");
        String name = this.videoName;
        Intrinsics.checkNotNullParameter(name, "videoName");
        File file = this.videoFile;
        String originalPath = this.originalVideoPath;
        Intrinsics.checkNotNullParameter(originalPath, "originalVideoPath");
        // substringBeforeLast uses the name itself as the fallback. For example, "clip.final.mp4"
        // gives "clip.final", and "clip" with no dot stays "clip".
        String baseName = StringsKt.substringBeforeLast(name, ".", name);
        // API 29 and lower use renameDownloadedFile with its flag set to true; newer releases use
        // renameFile.
        boolean renamed = Build.VERSION.SDK_INT <= 29 ? AppUtils.renameDownloadedFile(activity, file, baseName, true) : AppUtils.renameFile(activity, file, baseName);
        if (renamed) {
            // The status key is made the same way, by stripping the extension. For example,
            // "/dir/a.mp4" becomes "/dir/a".
            fragment.getViewModel().updateVideoStatus(StringsKt.substringBeforeLast(originalPath, ".", originalPath), this.index, true);
            HomeViewModel viewModel = fragment.getViewModel();
            // java.io.File is immutable, so this is the path the file object held before the
            // rename.
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            viewModel.deleteBatchItem(this.sessionId, StringsKt.substringBeforeLast(absolutePath, ".", absolutePath));
        } else {
            String string = fragment.getString(2132017793);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, string, 0).show();
        }
        try {
            NotificationManager notificationManager = null;
            // API 26 and later use the class-based getSystemService. Older releases look up the
            // "notification" service by name and check its type.
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager = (NotificationManager) activity.getSystemService(NotificationManager.class);
            } else {
                Object systemService = activity.getSystemService("notification");
                if (systemService instanceof NotificationManager) {
                    notificationManager = (NotificationManager) systemService;
                }
            }
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            // Errors while cancelling notifications are printed and ignored, so the callback still
            // returns Unit.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
