/*
 * Renames a downloaded file to the name held in its VideoDetailsBucket. On success it records the
 * new path in the home view model; on failure it shows a short toast. API level 29 and below uses
 * AppUtils.renameDownloadedFile with true, and newer levels use AppUtils.renameFile.
 * requireActivity throws if the PinLockFragment is not attached when the body runs.
 */
package app.ui.actions;

import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ads.AppUtils;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import app.dispatch2.HomeViewModel;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class SaveVideoToGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PinLockFragment fragment;
    public final File file;
    public final VideoDetailsBucket details;

    public SaveVideoToGalleryCoroutine(Continuation continuation, VideoDetailsBucket videoDetailsBucket, File file, PinLockFragment pinLockFragment) {
        super(2, continuation);
        this.fragment = pinLockFragment;
        this.file = file;
        this.details = videoDetailsBucket;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveVideoToGalleryCoroutine(continuation, this.details, this.file, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SaveVideoToGalleryCoroutine coroutine = (SaveVideoToGalleryCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean videoToGallerySDK30Below;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // SDK_INT 29 is Android 10, so Android 11 and later take the else branch.
        if (Build.VERSION.SDK_INT <= 29) {
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            videoToGallerySDK30Below = AppUtils.renameDownloadedFile(activity, this.file, this.details.getVideoName(), true);
        } else {
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            videoToGallerySDK30Below = AppUtils.renameFile(activity, this.file, this.details.getVideoName());
        }
        if (videoToGallerySDK30Below) {
            // The new path is the old video path plus the extension of the video name. For
            // example, path /x/clip with name clip.mp4 gives /x/clip.mp4. A name without a dot
            // makes the whole name the extension.
            String extension = StringsKt.substringAfterLast(this.details.getVideoName(), ".", this.details.getVideoName());
            HomeViewModel viewModel = this.fragment.getViewModel();
            int id = this.details.getId();
            // Passes the bucket's id, with false as the status flag.
            viewModel.updateVideoStatus(this.details.getVideoPath() + "." + extension, id, false);
        } else {
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            String string = this.fragment.getString(2132017793);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, string, 0).show();
        }
        return Unit.INSTANCE;
    }
}
