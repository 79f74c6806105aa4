package app.ui.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that WhatsappImagesFragment.onResume launches: runs the suspending resetFlagCoroutine (ResetFlagCoroutine.kt),
 * which clears WhatsappImagesFragment.sPermissionChecked after a short delay. DelayedFlagReset is the same body for
 * WhatsappVideosFragment: it makes its own copy and runs its own reset.
 */
public class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public ResetFlagCoroutine(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public Continuation create(Object value, Continuation $completion) {
        return new ResetFlagCoroutine(2, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResetFlagCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /** The suspending reset this body runs. */
    Object reset(Continuation<? super Unit> continuation) {
        return ResetFlagCoroutineKt.resetFlagCoroutine(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (reset(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
