package app.zenvolio.callbacks;

import O9.m_2;

import da.p;

import free.video.downloader.statussaver.zenvolio.activity.ActivityDpTabs;

import app.dispatch2.HomeViewModel;

import lambdas.ProgressListener;

import oa.z_2;

/**
 * Coroutine body with two arguments, matching the arity 2 passed to super. The first argument is
 * the z_2 scope.
 */
public final class DpTabsSuspendLambda extends V9.h_2 implements p {
    public final ActivityDpTabs tabs;
    public DpTabsSuspendLambda(ActivityDpTabs tabs, T9.d_2 continuation2) {
        super(2, continuation2);
        this.tabs=tabs;
    }
    @Override
    public final T9.d_2 create(Object obj, T9.d_2 continuation2) {
        return new DpTabsSuspendLambda(this.tabs, continuation2);
    }
    @Override
    public final Object invoke(Object obj, Object continuation2) {
        // Every call builds a fresh instance through create and runs its body synchronously. The
        // body never suspends, so Unit is returned.
        DpTabsSuspendLambda lambda = (DpTabsSuspendLambda) create((z_2) obj, (T9.d_2) continuation2);
        m_2 unit = m_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.c_2.E(result);
        // The view model is read from the tab activity's lazy holder on every run. A
        // ProgressListener with mode 2 is passed to the result of loadItems.
        HomeViewModel viewModel = (HomeViewModel) ((O9.d_2) this.tabs.viewModelLazy).getValue();
        viewModel.repository.dataSource.loadItems().m(new ProgressListener(viewModel,2));
        return m_2.a;
    }
}
