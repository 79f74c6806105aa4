package app.hashtag;

import app.adapter.MultiViewAdapter;
import app.binding.RootLayoutBinding;

import O9.m_2;

import T9.d_2;

import U9.a_2;

import V9.h_2;

import com.bumptech.glide.c_2;

import da.p;

import free.video.downloader.statussaver.hashtag.activity.ActivityHashTag;

import java.util.List;

import oa.z_2;

/**
 * Coroutine body that binds hashTags to ActivityHashTag's recycler view; the 2 passed up matches
 * the two-argument invoke.
 */
public final class HashTagListLoader extends h_2 implements p {

    public final List hashTags;

    public final ActivityHashTag activity;

    public HashTagListLoader(final List list, final ActivityHashTag activityHashTag, final d_2 completion) {
        super(2, completion);
        this.hashTags = list;
        this.activity = activityHashTag;
    }

    /**
     * Each run gets a fresh instance carrying the same list and activity.
     */
    @Override
    public final d_2 create(final Object obj, final d_2 completion) {
        return new HashTagListLoader(this.hashTags, this.activity, completion);
    }

    @Override
    public final Object invoke(final Object obj, final Object completion) {
        final HashTagListLoader hashTagListLoader = (HashTagListLoader) create((z_2) obj, (d_2) completion);
        final m_2 unit = m_2.a;
        // The body never suspends, so it runs through once and Unit is returned directly.
        hashTagListLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final a_2 suspended = a_2.COROUTINE_SUSPENDED;
        c_2.E(obj);
        // An empty list shows the empty state and leaves the adapter as it was; otherwise the
        // empty state is hidden and a new adapter replaces any earlier one.
        if (this.hashTags.isEmpty()) {
            final RootLayoutBinding binding = this.activity.binding;
            if (binding != null) {
                binding.emptyStateLayout.setVisibility(0);
            }
        } else {
            RootLayoutBinding binding;
            if ((binding = this.activity.binding) != null) {
                binding.emptyStateLayout.setVisibility(8);
            }
            final MultiViewAdapter adapter = new MultiViewAdapter(this.hashTags, this.activity);
            if ((binding = this.activity.binding) != null) {
                binding.recyclerView.setAdapter(adapter);
            }
        }
        // Runs on both paths. Only the binding is null-checked here, not the individual views.
        RootLayoutBinding binding;
        if ((binding = this.activity.binding) != null) {
            binding.contentLayout.setVisibility(8);
        }
        if ((binding = this.activity.binding) != null) {
            binding.animationView.setVisibility(8);
        }
        if ((binding = this.activity.binding) != null) {
            binding.animationView.a();
        }
        return m_2.a;
    }

}
