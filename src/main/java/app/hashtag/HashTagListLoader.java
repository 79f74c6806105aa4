/*
 * Coroutine body that shows a loaded hashtag list on the main hashtag screen, launched from
 * HashTagResultHandler. create copies the captured list and activity into a fresh instance for
 * each run. invoke builds that instance and runs invokeSuspend at once. The body has no suspension
 * point, so it finishes in one step on whatever dispatcher launched it.
 */
package app.hashtag;

import android.view.View;
import app.adapter.MultiViewAdapter;
import app.binding.RootLayoutBinding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import free.video.downloader.statussaver.hashtag.activity.ActivityHashTag;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class HashTagListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List hashTags;

    public final ActivityHashTag activity;

    public HashTagListLoader(final List list, final ActivityHashTag activityHashTag, final Continuation completion) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.hashTags = list;
        this.activity = activityHashTag;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation completion) {
        return new HashTagListLoader(this.hashTags, this.activity, completion);
    }

    @Override
    public final Object invoke(final Object obj, final Object completion) {
        // A fresh instance per call keeps each coroutine's state separate from this template
        // instance.
        final HashTagListLoader hashTagListLoader = (HashTagListLoader) create((CoroutineScope) obj, (Continuation) completion);
        final Unit unit = Unit.INSTANCE;
        hashTagListLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        // An empty list shows only the empty state. A non-empty list hides the empty state and
        // attaches a new MultiViewAdapter built from it.
        if (this.hashTags.isEmpty()) {
            final RootLayoutBinding binding = this.activity.binding;
            if (binding != null) {
                binding.emptyStateLayout.setVisibility(View.VISIBLE);
            }
        } else {
            RootLayoutBinding binding;
            if ((binding = this.activity.binding) != null) {
                binding.emptyStateLayout.setVisibility(View.GONE);
            }
            final MultiViewAdapter adapter = new MultiViewAdapter(this.hashTags, this.activity);
            if ((binding = this.activity.binding) != null) {
                binding.recyclerView.setAdapter(adapter);
            }
        }
        // Runs for both outcomes, so the loading content and animation are always dismissed.
        RootLayoutBinding binding;
        if ((binding = this.activity.binding) != null) {
            binding.contentLayout.setVisibility(View.GONE);
        }
        if ((binding = this.activity.binding) != null) {
            binding.animationView.setVisibility(View.GONE);
        }
        if ((binding = this.activity.binding) != null) {
            binding.animationView.cancelAnimation();
        }
        return Unit.INSTANCE;
    }

}
