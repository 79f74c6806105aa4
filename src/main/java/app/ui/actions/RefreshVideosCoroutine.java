/*
 * Coroutine body that hides the progress indicator on a WhatsappVideosFragment and finishes
 * without suspending. It does nothing else, so the dispatcher that launches it decides which
 * thread the view change runs on.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.WhatsappVideosFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RefreshVideosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappVideosFragment fragment;

    public RefreshVideosCoroutine(WhatsappVideosFragment receiver, Continuation completion) {
        super(2, completion);
        this.fragment = receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance holding the same fragment; the value argument is
        // unused.
        return new RefreshVideosCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RefreshVideosCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before the view is touched.
        ResultKt.throwOnFailure(result);
        this.fragment.setProgressVisible(false);
        return Unit.INSTANCE;
    }
}
