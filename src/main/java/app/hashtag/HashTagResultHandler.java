/*
 * Function1 callback for the main hashtag screen's load result; kind 0 receives the hashtag list
 * and any other kind receives a String. The list path changes no views itself. It launches
 * HashTagListLoader in a scope on the main dispatcher, and the loader updates the views there. The
 * other path shows the empty state, hides the content layout and animation, and cancels the
 * animation. Each of those steps is skipped when the activity's binding or view is null.
 */
package app.hashtag;

import app.binding.RootLayoutBinding;

import kotlin.Unit;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function1;

import free.video.downloader.statussaver.hashtag.activity.ActivityHashTag;

import java.util.List;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HashTagResultHandler implements Function1 {

    /**
     * Fixed at construction; 0 selects the list branch.
     */
    public final int kind;

    public final ActivityHashTag activity;

    public HashTagResultHandler(final ActivityHashTag activityHashTag, final int kind) {
        this.kind = kind;
        this.activity = activityHashTag;
    }

    @Override
    public final Object invoke(final Object obj) {
        final Unit unit = Unit.INSTANCE;
        final ActivityHashTag activity = this.activity;
        switch (this.kind) {
            case 0:
                final List list = (List) obj;
                int i = ActivityHashTag.INITIAL_VALUE;
                final CoroutineDispatcher coroutineContext = Dispatchers.getDefault();
                // The main dispatcher is used because the loader changes views, which Android
                // allows only on the main thread. invoke returns Unit without waiting for the
                // launched work.
                CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getMain()), null, new HashTagListLoader(list, activity, null), 3);
                return unit;
            default:
                final String str = (String) obj;
                // The adapter and any list already shown are left as they are; only visibility
                // changes here.
                RootLayoutBinding rootLayoutBinding = activity.binding;
                if (rootLayoutBinding != null) {
                    final View emptyStateLayout = rootLayoutBinding.emptyStateLayout;
                    if (emptyStateLayout != null) {
                        emptyStateLayout.setVisibility(View.VISIBLE);
                    }
                }
                final RootLayoutBinding contentBinding = activity.binding;
                if (contentBinding != null) {
                    final View contentLayout = contentBinding.contentLayout;
                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.GONE);
                    }
                }
                final RootLayoutBinding animationBinding = activity.binding;
                if (animationBinding != null) {
                    final LottieAnimationView animationView = animationBinding.animationView;
                    if (animationView != null) {
                        animationView.setVisibility(View.GONE);
                    }
                }
                final RootLayoutBinding stopBinding = activity.binding;
                if (stopBinding != null) {
                    final LottieAnimationView animationView = stopBinding.animationView;
                    if (animationView != null) {
                        animationView.cancelAnimation();
                    }
                }
                return unit;
        }
    }

}
