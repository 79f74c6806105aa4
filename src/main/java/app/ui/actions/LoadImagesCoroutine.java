/*
 * A coroutine body with two states. It carries the images fragment, a result holder and a callback
 * into loadImagesCoroutine. invoke builds a fresh copy through create and starts it with Unit.
 * invokeSuspend makes the call with itself as continuation. After a suspension, the copy is
 * resumed with label 1 and only rethrows a failure.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.WhatsappImagesFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The coroutine body that WhatsappImagesFragment.loadFromFolder launches: runs the suspending
 * loadImagesCoroutine (LoadImagesCoroutine.kt) for the fragment, the result holder and the callback to
 * run after the listing, and resumes there when it suspends.
 */
public final class LoadImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappImagesFragment fragment;
    /**
     * The holder object itself is handed on, not what it holds, so a value loadImagesCoroutine
     * puts into it can be read through the same reference.
     */
    public final Ref.ObjectRef resultRef;
    /**
     * Passed through untouched. Whether and when it runs is up to loadImagesCoroutine.
     */
    public final Function0 callback;
    /**
     * Resume point: 0 before the call and 1 after it. Any other value throws.
     */
    public int label;

    public LoadImagesCoroutine(WhatsappImagesFragment fragment, Ref.ObjectRef resultRef, Function0 callback, Continuation $completion) {
        super(2, $completion);
        this.fragment = fragment;
        this.resultRef = resultRef;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The scope argument is ignored. The three captured values are copied into a new instance
        // tied to the given completion.
        return new LoadImagesCoroutine(this.fragment, this.resultRef, this.callback, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadImagesCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after a suspension skips the listing instead of
                // starting it again.
                this.label = 1;
                if (LoadImagesCoroutineKt.loadImagesCoroutine(this.fragment, this.resultRef, this.callback, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows any exception the listing resumed with.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
