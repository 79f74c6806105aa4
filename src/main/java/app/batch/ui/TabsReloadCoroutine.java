/*
 * A coroutine body that DelayedTabAction mode 0 launches in a scope built on the IO dispatcher. It
 * calls refreshBatches on the sheet's view model once and completes without suspending.
 */
package app.batch.ui;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class TabsReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabsBottomSheet owner;

    public TabsReloadCoroutine(TabsBottomSheet tabsBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.owner = tabsBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance per start, keeping the same sheet and taking the given
        // continuation.
        return new TabsReloadCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TabsReloadCoroutine tabsReloadCoroutine = (TabsReloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once, with Unit as the resumed value, and returns Unit to the caller.
        tabsReloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the view model is touched; the body never suspends.
        ResultKt.throwOnFailure(obj);
        this.owner.getViewModel().refreshBatches();
        return Unit.INSTANCE;
    }
}
