package app.ui.actions;

import free.video.downloader.statussaver.fragment.CompletedFragment;

import app.coroutine.Continuation2;
import coroutines.CoroutineSingletons;
import com.bumptech.glide.c_2;
import functions.Function2;
import core.Unit;
import coroutineimpl.SuspendLambda;

/**
 * Removes the item with the given id through the view model. It touches no file on disk.
 */
public final class DeleteByIdJob extends SuspendLambda implements Function2 {
    public final CompletedFragment this$0;
    public final int $id;

    public DeleteByIdJob(CompletedFragment $receiver, int i, Continuation2 $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$id = i;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 $completion) {
        return new DeleteByIdJob(this.this$0, this.$id, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteByIdJob) create(coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.E(it);
        // Any id is passed through, and nothing checks that it exists.
        this.this$0.getViewModel().removeItem(this.$id);
        return Unit.INSTANCE;
    }
}
