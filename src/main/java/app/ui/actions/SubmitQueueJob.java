package app.ui.actions;

import free.video.downloader.statussaver.fragment.CompletedFragment;

import app.coroutine.Continuation2;
import app.database.insert.DownloadBucketAction;
import app.database.insert.StatusSaverDatabase;
import coroutines.CoroutineSingletons;
import com.bumptech.glide.c_2;
import functions.Function2;
import core.Unit;
import dbaccess.CookieParser;
import coroutineimpl.SuspendLambda;

/**
 * Queues a DownloadBucketAction for one id on the database held by the view model's repository.
 */
public final class SubmitQueueJob extends SuspendLambda implements Function2 {
    public final CompletedFragment this$0;
    public final int $id;

    public SubmitQueueJob(CompletedFragment $receiver, int i, Continuation2 $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$id = i;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 $completion) {
        return new SubmitQueueJob(this.this$0, this.$id, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SubmitQueueJob) create(coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.E(it);
        StatusSaverDatabase statusSaverDatabase = this.this$0.getViewModel().repository.database;
        // The action gets the id with a second argument of 0.
        DownloadBucketAction downloadBucketAction = new DownloadBucketAction(this.$id, 0);
        // The two flags are passed as false then true.
        CookieParser.enqueue(statusSaverDatabase.database, false, true, downloadBucketAction);
        return Unit.INSTANCE;
    }
}
