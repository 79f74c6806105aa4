package app.ui.actions;

/**
 * Only calls PrivateMediaFragment.setupViews for the captured fragment. The body always returns
 * Unit.
 */
public final class InitCoroutine extends V9.h_2 implements da.p {
    public final PrivateMediaFragment fragment;

    public InitCoroutine(PrivateMediaFragment privateMediaFragment, T9.d_2 continuation) {
        super(2, continuation);
        this.fragment = privateMediaFragment;
    }

    @Override
    public final T9.d_2 create(Object value, T9.d_2 continuation) {
        return new InitCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is built for the given continuation and run at once.
        InitCoroutine create = (InitCoroutine) create((oa.z_2) scope, (T9.d_2) continuation);
        O9.m_2 unit = O9.m_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        U9.a_2 coroutineSingletons = U9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        PrivateMediaFragment.setupViews(this.fragment);
        return O9.m_2.a;
    }
}
