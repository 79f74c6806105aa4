/*
 * Calls setProgressVisible(false) on the WhatsappVideosFragment as a one-step coroutine with no
 * suspension point. Because it changes the fragment's UI state, it needs to be launched where view
 * access is allowed.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.WhatsappVideosFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class RefreshFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappVideosFragment fragment;

    public RefreshFragmentCoroutine(WhatsappVideosFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Rebuilds the coroutine with the same fragment, so each launch starts from a fresh
        // instance.
        RefreshFragmentCoroutine coroutine = new RefreshFragmentCoroutine(this.fragment, continuation);
        return coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RefreshFragmentCoroutine) create((CoroutineScope) coroutineScope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the progress state changes.
        ResultKt.throwOnFailure(result);

        this.fragment.setProgressVisible(false);
        return Unit.INSTANCE;
    }
}
