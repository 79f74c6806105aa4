/*
 * Fetches the batch details of the completed fragment's current bucket and passes them to a
 * CompletedActionHandler through ObserverFunctionWrapper.observeOnce. currentBucket is read when
 * the coroutine runs, not when it is launched, so a bucket changed in between is the one used.
 */
package app.ui.actions;

import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class RefreshBatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletedFragment fragment;

    public RefreshBatchCoroutine(CompletedFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RefreshBatchCoroutine coroutine = new RefreshBatchCoroutine(this.fragment, continuation);
        return coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RefreshBatchCoroutine) create((CoroutineScope) coroutineScope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i;

        ResultKt.throwOnFailure(result);

        HomeViewModel vm = this.fragment.getViewModel();
        // A null current bucket, or a bucket without a batch id, falls back to id 0, and that 0 is
        // still passed to fetchDetails.
        VideoDetailsBucket bucket = this.fragment.currentBucket;
        if (bucket != null) {
            Integer batchId = bucket.getBatchId();
            i = batchId != null ? batchId.intValue() : 0;
        } else {
            i = 0;
        }

        androidx.lifecycle.LiveData liveData = vm.fetchDetails(i);
        androidx.lifecycle.LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
        CompletedActionHandler handler = new CompletedActionHandler(this.fragment, 12);
        // Unlike the plain LiveData.observe calls elsewhere in this package, this registration
        // goes through ObserverFunctionWrapper.observeOnce with the view lifecycle owner.
        ObserverFunctionWrapper.observeOnce(liveData, owner, handler);

        return Unit.INSTANCE;
    }
}
