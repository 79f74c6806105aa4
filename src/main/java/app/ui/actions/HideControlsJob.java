/*
 * Runs as a coroutine body that hides the browser fragment's loading, placeholder and content
 * views and then sets up a 300 ms transition of kind 1 on the placeholder view, tied to the
 * fragment's activity. invoke makes a fresh instance through create and runs invokeSuspend at once
 * with Unit. The body has no suspension point and always returns Unit.INSTANCE. The fragment's
 * binding is read again before each view is touched.
 */
package app.ui.actions;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding.BrowserBinding;
import app.transition.TransitionBuilder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class HideControlsJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BrowserFragment fragment;

    /**
     * Arity 2 matches Function2: the coroutine scope and the continuation.
     */
    public HideControlsJob(BrowserFragment browserFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = browserFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new HideControlsJob(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies only the fragment reference, so each invoke works on a new instance and
        // not on this one.
        HideControlsJob job = (HideControlsJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure; from invoke it is always Unit, so nothing
        // is thrown there.
        ResultKt.throwOnFailure(obj);
        BrowserFragment browserFragment = this.fragment;
        BrowserBinding binding = browserFragment.binding;
        if (binding != null) {
            // View.GONE, so these views also stop taking layout space. Each view is skipped
            // when the binding is null.
            binding.loadingView.setVisibility(View.GONE);
        }
        BrowserBinding binding2 = browserFragment.binding;
        if (binding2 != null) {
            binding2.placeholderView.setVisibility(View.GONE);
        }
        BrowserBinding binding3 = browserFragment.binding;
        if (binding3 != null) {
            binding3.contentView.setVisibility(View.GONE);
        }
        BrowserBinding binding4 = browserFragment.binding;
        // With no binding, the builder gets a null view instead of skipping the transition.
        AppCompatTextView view = binding4 != null ? binding4.placeholderView : null;
        TransitionBuilder transitionBuilder = new TransitionBuilder(view);
        transitionBuilder.activity = browserFragment.getActivity();
        transitionBuilder.kind = 1;
        transitionBuilder.durationMillis = 300;
        // The configured builder goes to a second constructor together with a byte flag; the new
        // object is not kept.
        new TransitionBuilder(transitionBuilder, (byte) 0);
        return Unit.INSTANCE;
    }
}
