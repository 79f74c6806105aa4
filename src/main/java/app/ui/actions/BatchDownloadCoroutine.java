/*
 * A suspend lambda for a coroutine builder: create binds a fresh instance to a continuation,
 * invoke runs its body once with Unit, and invokeSuspend does all the work without ever
 * suspending. The file goes first and the database row second, both taken from the bucket and the
 * fragment's view model given at construction.
 */
package app.ui.actions;

import app.database.insert.DownloadBucketAction;
import app.database.insert.StatusSaverDatabase;
import app.dispatch2.HomeViewModel;
import free.video.downloader.statussaver.model.BatchDetailsBucket;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

/**
 * DownloadService's batch delete (ItemActionHandler 1, after its delete sheet removed a batch
 * entry): deletes one batch item's file from disk, then its database row by id, as
 * DeleteBatchFileCoroutine does for the completed list.
 */
public final class BatchDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatchDetailsBucket bucket;
    public final DownloadService fragment;

    public BatchDownloadCoroutine(BatchDetailsBucket bucket, DownloadService fragment, Continuation completion) {
        super(2, completion);
        this.bucket = bucket;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BatchDownloadCoroutine(bucket, fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call starts a new copy, so the same instance can be launched more than once.
        return ((BatchDownloadCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        File file = new File(bucket.getVideoPath());
        if (file.exists()) {
            // The result of delete is ignored, so the row is removed even when the file stays.
            file.delete();
        }
        HomeViewModel viewModel = this.fragment.getViewModel();
        StatusSaverDatabase dao = viewModel.repository.database;
        // Runs the row delete as a blocking write inside a transaction on the calling thread.
        androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new DownloadBucketAction(bucket.getId(), 12));
        return Unit.INSTANCE;
    }
}
