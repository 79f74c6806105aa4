package app.ui.actions;

import download.DownloadTask;
import entity.DownloadInfo;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.VideoDownloadItems;
import app.dispatch2.HomeViewModel;

/**
 * Passes a name derived from the task's DownloadInfo name to renameVideo with true.
 * InProgressRefreshCoroutine passes false.
 */
public final class TaskFileNameCoroutine extends V9.h_2 implements da.p {
    public final InProgressFragment fragment;
    public final VideoDownloadItems items;

    public TaskFileNameCoroutine(InProgressFragment inProgressFragment, VideoDownloadItems videoDownloadItems, T9.d_2 continuation) {
        super(2, continuation);
        this.fragment = inProgressFragment;
        this.items = videoDownloadItems;
    }

    @Override
    public final T9.d_2 create(Object obj, T9.d_2 continuation) {
        return new TaskFileNameCoroutine(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance through create and runs it straight through. The body
        // never suspends.
        TaskFileNameCoroutine coroutine = (TaskFileNameCoroutine) create((oa.z_2) obj, (T9.d_2) continuation);
        O9.m_2 unit = O9.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String fileName;
        U9.a_2 coroutineSingletons = U9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        HomeViewModel viewModel = this.fragment.getViewModel();
        VideoDownloadItems videoDownloadItems = this.items;
        DownloadTask task = videoDownloadItems.getTask();
        // If the task, its downloadInfo or the name is null, an empty name is passed instead.
        // renameVideo is called on every path.
        if (task != null) {
            DownloadInfo downloadInfo = task.downloadInfo;
            String name = downloadInfo != null ? downloadInfo.name : null;
            if (name != null) {
                fileName = ma.e_2.C0(name, ".", "");
                viewModel.renameVideo(fileName, true);
                return O9.m_2.a;
            }
        }
        fileName = "";
        viewModel.renameVideo(fileName, true);
        return O9.m_2.a;
    }
}
