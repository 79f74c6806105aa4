/*
 * Runs a DownloadBucketAction for the captured id on the app's Room database, reached through the
 * completed screen's view model repository. The action goes through Room's DBUtil.performBlocking,
 * which returns only once the action has finished, so the job ends after the database work instead
 * of scheduling it. create and invoke rebuild the job with the same fragment and id and run it
 * once.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.CompletedFragment;

import kotlin.coroutines.Continuation;
import app.database.insert.DownloadBucketAction;
import app.database.insert.StatusSaverDatabase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SubmitQueueJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletedFragment this$0;
    public final int $id;

    public SubmitQueueJob(CompletedFragment $receiver, int i, Continuation $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$id = i;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new SubmitQueueJob(this.this$0, this.$id, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SubmitQueueJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(it);
        StatusSaverDatabase statusSaverDatabase = this.this$0.getViewModel().repository.database;
        DownloadBucketAction downloadBucketAction = new DownloadBucketAction(this.$id, 0);
        // The false and true flags select Room's writable, transactional path.
        androidx.room.util.DBUtil.performBlocking(statusSaverDatabase.database, false, true, downloadBucketAction);
        return Unit.INSTANCE;
    }
}
