/*
 * Tells the in-progress fragment's view model to rename, using a download task's file name without
 * its extension and true as the flag. The name comes from the items' task and then that task's
 * TransferInfo. If the task, its info or the file name is null, an empty string is passed instead.
 * On every path renameVideo is called exactly once.
 */
package app.ui.actions;

import app.download.DownloadTask;
import app.download.TransferInfo;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.VideoDownloadItems;
import app.dispatch2.HomeViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class TaskFileNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InProgressFragment fragment;
    public final VideoDownloadItems items;

    public TaskFileNameCoroutine(InProgressFragment inProgressFragment, VideoDownloadItems videoDownloadItems, Continuation continuation) {
        super(2, continuation);
        this.fragment = inProgressFragment;
        this.items = videoDownloadItems;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TaskFileNameCoroutine(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TaskFileNameCoroutine coroutine = (TaskFileNameCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String fileName;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeViewModel viewModel = this.fragment.getViewModel();
        VideoDownloadItems videoDownloadItems = this.items;
        DownloadTask task = videoDownloadItems.getTask();
        if (task != null) {
            TransferInfo downloadInfo = task.info();
            String name = downloadInfo != null ? downloadInfo.getFilename() : null;
            if (name != null) {
                // Strips only the last extension: movie.part.mp4 becomes movie.part, and a name
                // without a dot is kept whole.
                fileName = StringsKt.substringBeforeLast(name, ".", name);
                viewModel.renameVideo(fileName, true);
                return Unit.INSTANCE;
            }
        }
        // Fallback when the task, its info or the file name is null.
        fileName = "";
        viewModel.renameVideo(fileName, true);
        return Unit.INSTANCE;
    }
}
