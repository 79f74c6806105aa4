/*
 * A suspend lambda over a CoroutineScope that switches off the progress display of a
 * WhatsappImagesFragment and finishes with Unit. It has no suspension points: invoke creates a
 * copy for the continuation and resumes it straight away with Unit. The fragment is the only state
 * carried between copies. It calls a view method, so it must run on the main thread.
 */
package app.ui.actions;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import free.video.downloader.statussaver.fragment.WhatsappImagesFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WhatsappImagesRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappImagesFragment fragment;

    public WhatsappImagesRefreshTask(WhatsappImagesFragment whatsappImagesFragment, Continuation continuation) {
        // Arity 2 tells the coroutine machinery that invoke takes a scope and a continuation.
        super(2, continuation);
        this.fragment = whatsappImagesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance; the scope passed as `obj` is dropped and only the
        // fragment is kept.
        return new WhatsappImagesRefreshTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WhatsappImagesRefreshTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception carried by a failed Result in `obj`. A normal start passes Unit
        // and continues.
        ResultKt.throwOnFailure(obj);
        this.fragment.setProgressVisible(false);
        return Unit.INSTANCE;
    }
}
