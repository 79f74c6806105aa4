/*
 * A Kotlin suspend lambda that takes a CoroutineScope and hides the progress indicator of a
 * WhatsappImagesFragment. create makes a fresh copy bound to the given continuation, invoke runs
 * that copy at once with Unit, and invokeSuspend never suspends. Because it touches a view, the
 * coroutine that runs it needs a dispatcher on the main thread.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.WhatsappImagesFragment;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WhatsappImagesRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappImagesFragment fragment;

    public WhatsappImagesRefreshJob(WhatsappImagesFragment whatsappImagesFragment, Continuation continuation) {
        // An arity of 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.fragment = whatsappImagesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored; only the fragment is carried into the new instance.
        return new WhatsappImagesRefreshJob(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WhatsappImagesRefreshJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If `obj` holds a failed Result, this rethrows its exception. On the first resume it is
        // Unit, so execution goes on to hide the progress indicator.
        ResultKt.throwOnFailure(obj);
        this.fragment.setProgressVisible(false);
        return Unit.INSTANCE;
    }
}
