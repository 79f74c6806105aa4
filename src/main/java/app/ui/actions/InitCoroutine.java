/*
 * Coroutine lambda that captures a single PrivateMediaFragment. Each launch creates a new instance
 * through create, and invoke runs the body at once on that instance.
 */
package app.ui.actions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Only calls PrivateMediaFragment.resetSelectionHeader for the captured fragment. The body always returns
 * Unit.
 */
public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivateMediaFragment fragment;

    public InitCoroutine(PrivateMediaFragment privateMediaFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = privateMediaFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets its own instance tied to the supplied continuation; the value argument
        // is not used.
        return new InitCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body runs right away on the new instance. With no suspension point, it finishes
        // before invoke returns.
        InitCoroutine create = (InitCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the fragment is touched.
        ResultKt.throwOnFailure(result);
        PrivateMediaFragment.resetSelectionHeader(this.fragment);
        return Unit.INSTANCE;
    }
}
