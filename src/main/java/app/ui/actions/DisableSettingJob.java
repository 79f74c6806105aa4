package app.ui.actions;

import free.video.downloader.statussaver.fragment.InProgressFragment;

import app.coroutine.Continuation2;
import coroutines.CoroutineSingletons;
import com.bumptech.glide.c_2;
import functions.Function2;
import core.Unit;
import coroutineimpl.SuspendLambda;

/**
 * Calls renameVideo for one download key with false. EnableSettingJob makes the same call with
 * true.
 */
public final class DisableSettingJob extends SuspendLambda implements Function2 {
    public final InProgressFragment this$0;
    public final String $downloadKey;

    public DisableSettingJob(InProgressFragment $receiver, String str, Continuation2 $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$downloadKey = str;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 $completion) {
        return new DisableSettingJob(this.this$0, this.$downloadKey, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DisableSettingJob) create(coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.E($result);
        // The key is passed as given, and a null key is not checked here.
        this.this$0.getViewModel().renameVideo(this.$downloadKey, false);
        return Unit.INSTANCE;
    }
}
