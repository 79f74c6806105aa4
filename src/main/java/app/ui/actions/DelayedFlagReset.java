package app.ui.actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The coroutine body that WhatsappVideosFragment.onResume launches: runs the suspending delayReset (DelayedFlagReset.kt),
 * which clears WhatsappVideosFragment.sPermissionChecked after a short delay.
 */
public final class DelayedFlagReset extends ResetFlagCoroutine {
    public DelayedFlagReset(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new DelayedFlagReset(2, $completion);
    }

    @Override
    Object reset(Continuation<? super Unit> continuation) {
        return DelayedFlagResetKt.delayReset(continuation);
    }
}
