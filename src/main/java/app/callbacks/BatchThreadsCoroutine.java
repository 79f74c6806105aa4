package app.callbacks;

import app.binding.TabbedHomeBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.dispatch2.HomeViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dispatch2.ObserverFunctionWrapper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import free.video.downloader.statussaver.activity.ShowWhatsappData;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.util.List;
import java.util.Locale;
import kotlin.ResultKt;

/**
 * Coroutine body that loads batch details for the bucket on the current pager page and hands them,
 * with a threads flag, to an ActionLambda observer.
 */
public final class BatchThreadsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List buckets;
    public final ShowWhatsappData showData;

    public BatchThreadsCoroutine(List list, ShowWhatsappData showWhatsappData, Continuation continuation) {
        super(2, continuation);
        this.buckets = list;
        this.showData = showWhatsappData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BatchThreadsCoroutine(this.buckets, this.showData, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchThreadsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is held in a BooleanRef so the lambda below sees the value set here.
        BooleanRef isThreads = new BooleanRef();
        ShowWhatsappData showWhatsappData = this.showData;
        TabbedHomeBinding tabbedHomeBinding = showWhatsappData.binding;
        // Without a binding the first bucket is used. Either way buckets must not be empty, and
        // the current page must be a valid index into it.
        int currentItem = tabbedHomeBinding != null ? tabbedHomeBinding.pager.getCurrentItem() : 0;
        VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) this.buckets.get(currentItem);
        String hostName = videoDetailsBucket.getHostName();
        // Host names are lower-cased with Locale.ROOT so the match does not depend on the device
        // language; for example "Threads" becomes "threads". A null host leaves the flag false.
        if (hostName != null) {
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            hostName = hostName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(hostName, "toLowerCase(...)");
        }
        if (Intrinsics.areEqual(hostName, "threads")) {
            isThreads.element = true;
        }
        // Buckets without a batch ID skip the fetch, and nothing is observed.
        if (videoDetailsBucket.getBatchId() != null) {
            HomeViewModel viewModel = showWhatsappData.getBatchTabViewModel();
            Integer batchId = videoDetailsBucket.getBatchId();
            // This is a second read of the batch ID and is asserted non-null. The check above
            // guarantees it unless the bucket changes in between.
            Intrinsics.checkNotNull(batchId);
            viewModel.fetchDetails(batchId).d(showWhatsappData, new ObserverFunctionWrapper(1, new ActionLambda(videoDetailsBucket, showWhatsappData, isThreads, 1)));
        }
        return Unit.INSTANCE;
    }
}
