package app.ui.actions;

import app.coroutine.Continuation2;
import coroutines.CoroutineSingletons;
import com.bumptech.glide.c_2;
import functions.Function2;
import core.Unit;
import coroutinecore.CoroutineBuilders;
import coroutinecore.Dispatchers;
import scheduling.CoroutineDispatcher;
import scheduling.DispatcherHolder;
import coroutineimpl.SuspendLambda;
import markup.PageDocument;
import markup.VideoElement;

/**
 * Hands Facebook video fetching for one document and video element to a new coroutine in the
 * fragment's scope.
 */
public final class ViewModelLaunchJob extends SuspendLambda implements Function2 {
    public final PageDocument $doc;
    public final VideoElement $videoElement;
    public final BrowserFragment this$0;

    public ViewModelLaunchJob(BrowserFragment $receiver, PageDocument pageDocument, VideoElement videoElement, Continuation2 $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$doc = pageDocument;
        this.$videoElement = videoElement;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 $completion) {
        return new ViewModelLaunchJob(this.this$0, this.$doc, this.$videoElement, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ViewModelLaunchJob) create(coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.E(it);
        androidx.lifecycle.t_2 scope = androidx.lifecycle.W_2.e(this.this$0);
        CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
        // The fetch's result is not used here. This job returns Unit right after the launch call.
        CoroutineBuilders.launch(scope, DispatcherHolder.INSTANCE, new FacebookVideoFetchContinuation(this.this$0, this.$doc, this.$videoElement, null), 2);
        return Unit.INSTANCE;
    }
}
