/*
 * A coroutine body for the tab sheet that calls refreshBatches on its view model once and finishes
 * without suspending.
 */
package app.batch.ui;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class TabsRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabsBottomSheet owner;

    public TabsRefreshCoroutine(TabsBottomSheet tabsBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.owner = tabsBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance bound to the same sheet and to the given continuation.
        return new TabsRefreshCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TabsRefreshCoroutine tabsRefreshCoroutine = (TabsRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly, with Unit as the resumed result, and returns Unit.
        tabsRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before refreshBatches is called, and COROUTINE_SUSPENDED is
        // never returned, so the body completes in one step.
        ResultKt.throwOnFailure(obj);
        this.owner.getViewModel().refreshBatches();
        return Unit.INSTANCE;
    }
}
