/*
 * A coroutine body with two states: invoke makes a fresh copy through create and starts it with
 * Unit, and invokeSuspend calls calculateCacheSize with that copy as its continuation. If the call
 * suspends, the copy is later resumed with label 1 and only checks the result it gets back.
 */
package app.ui.actions;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that SettingsFragment.onResume launches on IO: runs the suspending
 * calculateCacheSize (CacheSizeCalculator.kt), which sums both cache folders and shows the total on
 * the main thread, and resumes there when it suspends.
 */
public final class CacheSizeCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final SettingsFragment fragment;
    /**
     * Resume point: 0 means not started and 1 means calculateCacheSize has been called. Any other
     * value reaches the default branch and throws.
     */
    public int label;

    public CacheSizeCalculator(Activity activity, SettingsFragment fragment, Continuation $completion) {
        // Arity 2 matches Function2, whose arguments are the coroutine scope and the continuation.
        super(2, $completion);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new CacheSizeCalculator(this.activity, this.fragment, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke runs on a new instance from create, so this object's label stays 0 and it
        // can be launched again.
        return ((CacheSizeCalculator) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the call, so a resume after a suspension goes to case 1
                // and does not run the calculation a second time.
                this.label = 1;
                if (CacheSizeCalculatorKt.calculateCacheSize(this.fragment, this.activity, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows any exception the suspended calculation ended with, so the launcher's
                // coroutine fails instead of ending with Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
