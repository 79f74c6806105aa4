/*
 * Function1 callback that updates the hashtag sub-category screen once a load finishes. Kind 0
 * receives the category list and any other kind receives a String. On success it finds the
 * category matching the activity's tagId and shows that category's hashtags in the RecyclerView
 * through a MultiViewAdapter. If no category matches, it shows the empty state instead. Both
 * branches then hide the content layout and the Lottie animation and cancel the animation. Every
 * view access reads activity.binding afresh and skips that step when it is null.
 */
package app.hashtag;

import app.adapter.MultiViewAdapter;
import app.binding.BindingHolder;

import kotlin.Unit;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.hashtag.activity.ActivityHashTagSubCategory;
import free.video.downloader.statussaver.model.HashTagCategory;

import java.util.Iterator;
import java.util.List;

public final class HashTagCategoryHandler implements Function1 {

    /**
     * Set at construction and never changed; 0 takes the list branch and every other value takes
     * the String branch.
     */
    public final int kind;

    public final ActivityHashTagSubCategory activity;

    public HashTagCategoryHandler(final ActivityHashTagSubCategory activityHashTagSubCategory, final int kind) {
        this.kind = kind;
        this.activity = activityHashTagSubCategory;
    }

    /**
     * Returns Unit.INSTANCE on every path, which is what Kotlin callers of a Unit-returning
     * Function1 expect.
     */
    @Override
    public final Object invoke(final Object obj) {
        final Unit unit = Unit.INSTANCE;
        final ActivityHashTagSubCategory activity = this.activity;
        switch (this.kind) {
            case 0:
                final List list = (List) obj;
                final int initialValue = ActivityHashTagSubCategory.INITIAL_VALUE;
                // Throws if the list is null, so the search below never iterates a null list.
                Intrinsics.checkNotNullParameter(list, "hashTagCategoryList");
                // Picks the first category whose id matches activity.tagId under Intrinsics.areEqual; later
                // duplicates are ignored, and no match leaves category null.
                final Iterator iterator = list.iterator();
                HashTagCategory category;
                while (true) {
                    if (!iterator.hasNext()) {
                        category = null;
                        break;
                    }
                    category = (HashTagCategory) iterator.next();
                    if (Intrinsics.areEqual(category.getId(), activity.tagId)) {
                        break;
                    }
                }
                // A match hides the empty state before the adapter is attached. For example, if
                // tagId equals the id of the second of three categories, only that category's
                // hashtags are shown.
                if (category != null) {
                    final BindingHolder binding = activity.binding;
                    if (binding != null) {
                        ((RelativeLayout) binding.emptyStateLayout).setVisibility(View.GONE);
                    }
                    // The activity is passed as the adapter's second argument. The adapter is
                    // built even when binding is null, but in that case it is never attached.
                    final MultiViewAdapter adapter = new MultiViewAdapter(category.getHashtags(), activity);
                    final BindingHolder adapterBinding = activity.binding;
                    if (adapterBinding != null) {
                        ((RecyclerView) adapterBinding.recyclerView).setAdapter(adapter);
                    }
                } else {
                    final BindingHolder binding = activity.binding;
                    if (binding != null) {
                        ((RelativeLayout) binding.emptyStateLayout).setVisibility(View.VISIBLE);
                    }
                }
                // Runs after either branch, so the loading content and animation are dismissed
                // whether or not a category was found.
                final BindingHolder contentBinding = activity.binding;
                if (contentBinding != null) {
                    ((ConstraintLayout) contentBinding.contentLayout).setVisibility(View.GONE);
                }
                final BindingHolder animationBinding = activity.binding;
                if (animationBinding != null) {
                    ((LottieAnimationView) animationBinding.animationView).setVisibility(View.GONE);
                }
                // Cancelling after hiding stops the animation's playback as well as removing it
                // from view.
                final BindingHolder stopBinding = activity.binding;
                if (stopBinding != null) {
                    ((LottieAnimationView) stopBinding.animationView).cancelAnimation();
                }
                return unit;
            // This branch shows the empty state and dismisses the loader without touching the
            // adapter, so any list already attached stays beneath it. Unlike kind 0, it also
            // null-checks each cast view.
            default:
                final String str = (String) obj;
                BindingHolder binding = activity.binding;
                if (binding != null) {
                    final View emptyStateLayout = (RelativeLayout) binding.emptyStateLayout;
                    if (emptyStateLayout != null) {
                        emptyStateLayout.setVisibility(View.VISIBLE);
                    }
                }
                binding = activity.binding;
                if (binding != null) {
                    final View contentLayout = (ConstraintLayout) binding.contentLayout;
                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.GONE);
                    }
                }
                binding = activity.binding;
                if (binding != null) {
                    final View animationView = (LottieAnimationView) binding.animationView;
                    if (animationView != null) {
                        animationView.setVisibility(View.GONE);
                    }
                }
                binding = activity.binding;
                if (binding != null) {
                    final LottieAnimationView lottieAnimationView = (LottieAnimationView) binding.animationView;
                    if (lottieAnimationView != null) {
                        lottieAnimationView.cancelAnimation();
                    }
                }
                return unit;
        }
    }

}
