/*
 * Runs as a two-argument Kotlin suspend lambda that records one download through the fragment's
 * HomeViewModel. invoke builds a fresh instance through create and runs invokeSuspend on it at
 * once. invokeSuspend has no suspension point, so its whole body finishes in that single call. It
 * queues a DownloadBucket through TaskExecutor, raises the view model's in-progress counter, then
 * queues an InProgressDownloadBucket built from the same url, path, name and sizes.
 */
package app.ui.actions;

import app.dispatch2.ActionInvoker;
import app.dispatch2.HomeViewModel;
import app.tasks.TaskExecutor;
import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.model.DownloadBucket;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import free.video.downloader.statussaver.model.InProgressDownloadBucket;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class DownloadInsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final String fileName;
    public final long downloadedSize;
    public final String filePath;
    public final long totalSize;
    public final String thumbnail;
    public final boolean isAudio;
    public final String url;
    public final int status;
    public final GeneralVideoInfo info;

    public DownloadInsertCoroutine(MainFragment fragment, String url, String filePath, String fileName, GeneralVideoInfo info, long totalSize, long downloadedSize, String thumbnail, boolean isAudio, int status, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
        this.info = info;
        this.totalSize = totalSize;
        this.downloadedSize = downloadedSize;
        this.thumbnail = thumbnail;
        this.isAudio = isAudio;
        this.status = status;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start of the lambda gets its own copy carrying the same captured values. The value
        // argument is dropped because the body reads only these fields.
        return new DownloadInsertCoroutine(this.fragment, this.url, this.filePath, this.fileName, this.info, this.totalSize, this.downloadedSize, this.thumbnail, this.isAudio, this.status, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DownloadInsertCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so nothing is built or queued
        // after an error.
        ResultKt.throwOnFailure(value);
        HomeViewModel viewModel = this.fragment.getViewModel();
        // url, filePath, fileName, info and info.domainName must be non-null; any null throws
        // before either bucket is built or queued. thumbnail and info.thumb are passed on without
        // a check.
        Intrinsics.checkNotNull(this.url);
        Intrinsics.checkNotNull(this.filePath);
        Intrinsics.checkNotNull(this.fileName);
        String domainName = this.info.domainName;
        Intrinsics.checkNotNullExpressionValue(domainName, "domainName");
        DownloadBucket bucket = new DownloadBucket(0, this.url, this.filePath, this.fileName, true, domainName, new Integer(0), new Long(this.totalSize), new Integer(0), false, new Long(this.downloadedSize), this.thumbnail, Boolean.valueOf(this.isAudio), new Integer(this.status));
        // getClass() throws NullPointerException if the view model is null, before the task
        // reaches TaskExecutor.
        viewModel.getClass();
        TaskExecutor.execute(viewModel, new ActionInvoker(viewModel, bucket, 2));
        // The counter is raised after the first task is queued and before the second; the two
        // ActionInvoker tasks differ only in bucket type and mode number (2, then 3).
        this.fragment.getViewModel().incrementInProgress();
        HomeViewModel progressViewModel = this.fragment.getViewModel();
        // The in-progress record starts with the label "Queued", several zeroed numeric slots and
        // an empty string, and carries info.thumb alongside thumbnail.
        InProgressDownloadBucket progressBucket = new InProgressDownloadBucket(0, this.url, this.filePath, this.fileName, Boolean.TRUE, new Integer(0), new Long(this.totalSize), new Integer(0), new Long(0L), "Queued", Boolean.FALSE, this.info.domainName, Boolean.FALSE, new Long(this.downloadedSize), this.thumbnail, this.info.thumb, new Long(0L), Boolean.FALSE, "", Boolean.valueOf(this.isAudio), new Integer(this.status));
        progressViewModel.getClass();
        TaskExecutor.execute(progressViewModel, new ActionInvoker(progressViewModel, progressBucket, 3));
        return Unit.INSTANCE;
    }
}
