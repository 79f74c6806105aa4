/*
 * Deletes one downloaded batch item in a coroutine: it removes the item's file from disk, then
 * deletes its database row using the bucket id. The database comes from the repository of the
 * fragment's home view model. invokeSuspend does all the work without suspending, so the file and
 * database I/O run on whatever dispatcher launched the coroutine. invoke builds a fresh instance
 * with the same bucket and fragment before running it.
 */
package app.ui.actions;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.database.insert.DownloadBucketAction;
import app.database.insert.StatusSaverDatabase;
import app.dispatch2.HomeViewModel;
import kotlin.jvm.functions.Function2;
import app.db.run.QueryRunner;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.BatchDetailsBucket;

import java.io.File;
import kotlin.ResultKt;

public final class DeleteBatchFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatchDetailsBucket bucket;
    public final CompletedFragment fragment;

    public DeleteBatchFileContinuation(BatchDetailsBucket batchDetailsModel, CompletedFragment completedFragment, Continuation continuation2) {
        super(2, continuation2);
        this.bucket = batchDetailsModel;
        this.fragment = completedFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DeleteBatchFileContinuation(this.bucket, this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteBatchFileContinuation continuation = (DeleteBatchFileContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BatchDetailsBucket batchDetailsModel = this.bucket;
        File file = new File(batchDetailsModel.getVideoPath());
        // The database step below runs whether the file was missing or the delete returned false.
        // A row whose file is already gone is still removed.
        if (file.exists()) {
            file.delete();
        }
        HomeViewModel viewModel = this.fragment.getViewModel();
        // The id is read from the same bucket whose path was used for the file, which keeps the
        // disk and database deletions paired.
        int id = batchDetailsModel.getId();

        StatusSaverDatabase appDatabase = viewModel.repository.database;
        // The action object wraps the row id for the query run below.
        DownloadBucketAction deleteAction = new DownloadBucketAction(id, 12);

        // The row removal is handed to QueryRunner together with the underlying Room database
        // handle taken from the app database wrapper.
        QueryRunner.execute(
                appDatabase.database,
                false,
                true,
                deleteAction);
        return Unit.INSTANCE;
    }
}
