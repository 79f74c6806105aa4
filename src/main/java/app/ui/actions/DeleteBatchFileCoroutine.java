/*
 * Coroutine body that removes one completed batch download from disk and from the database. It
 * deletes the file at the bucket's video path, then runs a database action built from the bucket's
 * id through the fragment's view model repository. The body never suspends and finishes in a
 * single call. The file step runs first, and the database step runs even when the file was already
 * gone.
 */
package app.ui.actions;

import app.database.insert.DownloadBucketAction;
import app.database.insert.StatusSaverDatabase;
import app.dispatch2.HomeViewModel;
import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.BatchDetailsBucket;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;
import kotlin.ResultKt;

public final class DeleteBatchFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatchDetailsBucket bucket;
    public final CompletedFragment fragment;

    public DeleteBatchFileCoroutine(BatchDetailsBucket bucket, CompletedFragment receiver, Continuation completion) {
        super(2, completion);
        this.bucket = bucket;
        this.fragment = receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance that carries the same bucket and fragment; the value
        // argument is not used.
        return new DeleteBatchFileCoroutine(bucket, fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DeleteBatchFileCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so neither the file nor the
        // database is touched in that case.
        ResultKt.throwOnFailure(result);
        File file = new File(bucket.getVideoPath());
        // The existence check skips the delete for a missing file. The boolean that delete returns
        // is ignored, so a failed delete does not stop the database step.
        if (file.exists()) {
            file.delete();
        }
        HomeViewModel viewModel = this.fragment.getViewModel();
        int id = bucket.getId();
        StatusSaverDatabase dao = viewModel.repository.database;
        // Wraps the bucket id for the blocking database call below.
        DownloadBucketAction action = new DownloadBucketAction(id, 12);
        // runs the delete on the database inside a write transaction
        androidx.room.util.DBUtil.performBlocking(dao.database, false, true, action);
        return Unit.INSTANCE;
    }
}
