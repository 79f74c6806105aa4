package app.ui.actions;

import free.video.downloader.statussaver.fragment.InProgressFragment;

/**
 * Calls renameVideo with the task id and false. TaskFileNameCoroutine passes true instead.
 */
public final class InProgressRefreshCoroutine extends V9.h_2 implements da.p {
    public final InProgressFragment fragment;
    public final String taskId;

    public InProgressRefreshCoroutine(InProgressFragment inProgressFragment, String taskId, T9.d_2 continuation) {
        super(2, continuation);
        this.fragment = inProgressFragment;
        this.taskId = taskId;
    }

    @Override
    public final T9.d_2 create(Object obj, T9.d_2 continuation) {
        return new InProgressRefreshCoroutine(this.fragment, this.taskId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance through create and runs its body at once. The body
        // never suspends.
        InProgressRefreshCoroutine coroutine = (InProgressRefreshCoroutine) create((oa.z_2) obj, (T9.d_2) continuation);
        O9.m_2 unit = O9.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        U9.a_2 coroutineSingletons = U9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        // A null taskId becomes the text "null" through String.valueOf.
        this.fragment.getViewModel().renameVideo(String.valueOf(this.taskId), false);
        return O9.m_2.a;
    }
}
