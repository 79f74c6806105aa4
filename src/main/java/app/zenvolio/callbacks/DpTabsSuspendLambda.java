/*
 * Coroutine body holding an ActivityDpTabs that asks the home view model's data source to load
 * items and hands completion to a ProgressListener built with the view model. create builds a
 * fresh copy bound to a new continuation, invoke runs it at once, and invokeSuspend does the work
 * in one step with no suspension points.
 */
package app.zenvolio.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import free.video.downloader.statussaver.zenvolio.activity.ActivityDpTabs;

import app.dispatch2.HomeViewModel;

import lambdas.ProgressListener;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class DpTabsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityDpTabs tabs;
    public DpTabsSuspendLambda(ActivityDpTabs tabs, Continuation continuation2) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation2);
        this.tabs=tabs;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DpTabsSuspendLambda(this.tabs, continuation2);
    }
    @Override
    public final Object invoke(Object obj, Object continuation2) {
        DpTabsSuspendLambda lambda = (DpTabsSuspendLambda) create((CoroutineScope) obj, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped; invoke always returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        // Reading the lazy delegate creates the view model on first access and reuses it
        // afterwards.
        HomeViewModel viewModel = (HomeViewModel) ((Lazy) this.tabs.viewModel$delegate).getValue();
        viewModel.repository.dataSource.loadItems().addOnCompleteListener(new ProgressListener(viewModel,2));
        return Unit.INSTANCE;
    }
}
