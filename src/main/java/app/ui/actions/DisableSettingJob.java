/*
 * Calls renameVideo on the in-progress screen's view model with the captured download key and
 * false. create and invoke rebuild the job with the same fragment and key and run the body once;
 * it does not suspend.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.InProgressFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DisableSettingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InProgressFragment this$0;
    /**
     * Passed unchanged as the first argument to renameVideo; null is not checked here.
     */
    public final String $downloadKey;

    public DisableSettingJob(InProgressFragment $receiver, String str, Continuation $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$downloadKey = str;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new DisableSettingJob(this.this$0, this.$downloadKey, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DisableSettingJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // EnableSettingJob makes the same call with true, so the two jobs differ only in this
        // flag.
        this.this$0.getViewModel().renameVideo(this.$downloadKey, false);
        return Unit.INSTANCE;
    }
}
