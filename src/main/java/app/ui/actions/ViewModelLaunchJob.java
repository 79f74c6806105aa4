/*
 * Starts the page video fetch for the browser screen: it hands FacebookVideoFetchContinuation,
 * built with the captured page document and video element, to CoroutineBuilders.launch together
 * with the fragment's lifecycle scope and the IO dispatcher. The body then returns Unit at once
 * without waiting for the fetch.
 */
package app.ui.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class ViewModelLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Document $doc;
    public final Element $videoElement;
    public final BrowserFragment this$0;

    public ViewModelLaunchJob(BrowserFragment $receiver, Document pageDocument, Element videoElement, Continuation $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$doc = pageDocument;
        this.$videoElement = videoElement;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ViewModelLaunchJob(this.this$0, this.$doc, this.$videoElement, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ViewModelLaunchJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(it);
        // The scope belongs to the fragment's own lifecycle, not its view lifecycle, so launched
        // work can outlive the view.
        androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.this$0);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Because the body returns right after this call, failures inside the fetch do not surface
        // in this job.
        CoroutineBuilders.launch(scope, Dispatchers.getIO(), new FacebookVideoFetchContinuation(this.this$0, this.$doc, this.$videoElement, null), 2);
        return Unit.INSTANCE;
    }
}
