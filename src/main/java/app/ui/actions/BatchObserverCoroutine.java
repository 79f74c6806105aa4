/*
 * Coroutine body that looks up the details of one batch and hands them to a download callback. It
 * runs only when the bucket has a batch id. In that case it asks the host fragment's view model
 * for that batch's details and observes the result, scoped to the host's view lifecycle owner.
 * Each result goes to a BatchDownloadCallback2 built from the bucket, view, position, item list
 * and host, wrapped in ObserverFunctionWrapper with mode 2. A null batch id does nothing.
 */
package app.ui.actions;

import android.view.View;

import app.dispatch2.ObserverFunctionWrapper;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class BatchObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDetailsBucket bucket;
    public final PrivateMediaFragment host;
    public final View view;
    public final int position;
    public final ArrayList items;

    public BatchObserverCoroutine(VideoDetailsBucket videoDetailsBucket, PrivateMediaFragment privateMediaFragment, View view, int position, ArrayList items, Continuation continuation) {
        super(2, continuation);
        this.bucket = videoDetailsBucket;
        this.host = privateMediaFragment;
        this.view = view;
        this.position = position;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ArrayList arrayList = this.items;
        return new BatchObserverCoroutine(this.bucket, this.host, this.view, this.position, arrayList, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body once on a new instance and returns Unit. The body has no suspension point,
        // so it finishes inside this call.
        BatchObserverCoroutine create = (BatchObserverCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        VideoDetailsBucket videoDetailsBucket = this.bucket;
        // A null batch id skips the fetch, so no observer is registered. Because of this check,
        // the 0 fallback in the ternary below is not reached.
        if (videoDetailsBucket.getBatchId() != null) {
            // The observer is registered with the host's view lifecycle owner rather than the
            // fragment itself, so deliveries follow the view's lifecycle.
            this.host.getViewModel().fetchDetails(videoDetailsBucket.getBatchId() != null ? videoDetailsBucket.getBatchId().intValue() : 0).observe(this.host.getViewLifecycleOwner(), new ObserverFunctionWrapper(2, new BatchDownloadCallback2(videoDetailsBucket, this.view, this.position, this.items, this.host)));
        }
        return Unit.INSTANCE;
    }
}
