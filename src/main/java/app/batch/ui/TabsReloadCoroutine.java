package app.batch.ui;

/**
 * Coroutine started by DelayedTabAction mode 0. It calls refreshBatches once and never suspends,
 * since invokeSuspend never returns the suspended marker.
 */
public final class TabsReloadCoroutine extends V9.h_2 implements da.p {
    public final TabsBottomSheet owner;

    public TabsReloadCoroutine(TabsBottomSheet tabsBottomSheet, T9.d_2 continuation) {
        super(2, continuation);
        this.owner = tabsBottomSheet;
    }

    @Override
    public final T9.d_2 create(Object obj, T9.d_2 continuation) {
        // Each start gets a new instance bound to the same owner.
        return new TabsReloadCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TabsReloadCoroutine tabsReloadCoroutine = (TabsReloadCoroutine) create((oa.z_2) obj, (T9.d_2) obj2);
        O9.m_2 unit = O9.m_2.a;
        tabsReloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        U9.a_2 coroutineSingletons = U9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        this.owner.getViewModel().refreshBatches();
        return O9.m_2.a;
    }
}
