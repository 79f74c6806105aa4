package app.ui.actions;

import android.os.Handler;
import android.os.Looper;

import free.video.downloader.statussaver.fragment.MainFragment;

/**
 * Coroutine body that clears MainFragment's loading state and schedules a follow-up action.
 */
public final class ResetMainDelayedJob extends V9.h_2 implements da.p {

    public final MainFragment fragment;

    public ResetMainDelayedJob(MainFragment mainFragment, T9.d_2 continuation2) {
        super(2, continuation2);
        this.fragment = mainFragment;
    }

    @Override
    public final T9.d_2 create(Object obj, T9.d_2 continuation2) {
        return new ResetMainDelayedJob(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetMainDelayedJob job = (ResetMainDelayedJob) create((oa.z_2) obj, (T9.d_2) obj2);
        O9.m_2 unit = O9.m_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        U9.a_2 coroutineSingletons = U9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        MainFragment mainFragment = this.fragment;
        // postDelayed returns at once, so the web view call and the loading update below run
        // first. DelayedAction follows about 300 ms later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(mainFragment, 12), 300L);
        mainFragment.pauseOrResumeWebView(false);
        mainFragment.getViewModel().loadingState.g(Boolean.FALSE);
        return O9.m_2.a;
    }
}
