package app.ui.actions;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.BrowserBinding;
import app.transition.TransitionBuilder;

/**
 * Coroutine body that hides the browser's loading, placeholder and content views, then builds a
 * 300 ms transition anchored on the placeholder.
 */
public final class HideControlsJob extends V9.h_2 implements da.p {

    public final BrowserFragment fragment;

    public HideControlsJob(BrowserFragment browserFragment, T9.d_2 continuation2) {
        super(2, continuation2);
        this.fragment = browserFragment;
    }

    @Override
    public final T9.d_2 create(Object obj, T9.d_2 continuation2) {
        return new HideControlsJob(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a fresh copy built with the given continuation, so no state carries over
        // between runs.
        HideControlsJob job = (HideControlsJob) create((oa.z_2) obj, (T9.d_2) obj2);
        O9.m_2 unit = O9.m_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        U9.a_2 coroutineSingletons = U9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        BrowserFragment browserFragment = this.fragment;
        BrowserBinding binding = browserFragment.binding;
        if (binding != null) {
            // 8 is View.GONE, so these views also stop taking layout space. Each view is skipped
            // when the binding is null.
            binding.loadingView.setVisibility(8);
        }
        BrowserBinding binding2 = browserFragment.binding;
        if (binding2 != null) {
            binding2.placeholderView.setVisibility(8);
        }
        BrowserBinding binding3 = browserFragment.binding;
        if (binding3 != null) {
            binding3.contentView.setVisibility(8);
        }
        BrowserBinding binding4 = browserFragment.binding;
        // If the binding is gone, the transition is built with a null view.
        AppCompatTextView view = binding4 != null ? binding4.placeholderView : null;
        TransitionBuilder transitionBuilder = new TransitionBuilder(view);
        transitionBuilder.activity = browserFragment.getActivity();
        transitionBuilder.kind = 1;
        transitionBuilder.durationMillis = 300;
        new TransitionBuilder(transitionBuilder, (byte) 0);
        return O9.m_2.a;
    }
}
