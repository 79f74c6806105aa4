/*
 * Calls renameVideo on the in-progress screen's view model with the captured download key and
 * true, the counterpart of DisableSettingJob, which passes false. Each invoke builds a fresh job
 * through create and runs its body once without suspending.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.InProgressFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnableSettingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InProgressFragment this$0;
    /**
     * Handed unchanged to renameVideo as its first argument.
     */
    public final String $downloadKey;

    public EnableSettingJob(InProgressFragment $receiver, String str, Continuation $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$downloadKey = str;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new EnableSettingJob(this.this$0, this.$downloadKey, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EnableSettingJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stops with the failure if the coroutine was resumed with one, so the view model is left
        // untouched.
        ResultKt.throwOnFailure($result);
        this.this$0.getViewModel().renameVideo(this.$downloadKey, true);
        return Unit.INSTANCE;
    }
}
