/*
 * A coroutine body, launched by DownloadBottomSheet.startDownload, that turns the sheet's current
 * videoInfo into a download. A direct link becomes a DownloadBucket and an
 * InProgressDownloadBucket with status "Queued", each handed to TaskExecutor with a HomeViewModel
 * action; a link ending in ".m3u8" is instead converted to an MP4 file by FFmpegKit in the
 * background, and its session id is stored on the sheet. When videoInfo is null the body does
 * nothing.
 */
package app.batch.ui;

import free.video.downloader.statussaver.model.DownloadBucket;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import free.video.downloader.statussaver.model.InProgressDownloadBucket;

import app.dispatch2.HomeViewModel;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class StartDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadBottomSheet fragment;

    public StartDownloadCoroutine(DownloadBottomSheet downloadBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.fragment = downloadBottomSheet;
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation continuation) {
        return new StartDownloadCoroutine(this.fragment, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object continuation) {
        // The body never suspends, so invoke runs it to the end and returns Unit.
        StartDownloadCoroutine coroutine = (StartDownloadCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Read once into a local, so a later reassignment of the sheet's videoInfo does not change
        // which video this run handles.
        GeneralVideoInfo generalVideoInfo = this.fragment.videoInfo;
        if (generalVideoInfo != null) {
            DownloadBottomSheet downloadBottomSheet = this.fragment;
            java.lang.String str = generalVideoInfo.videoLink;
            // The match is case-sensitive: "a.m3u8" takes the FFmpeg branch, while "a.M3U8" and a
            // null link take the direct branch.
            if (str == null || !kotlin.text.StringsKt.endsWith(str, ".m3u8", false)) {
                HomeViewModel homeViewModel = (HomeViewModel) ((Lazy) downloadBottomSheet.viewModel).getValue();
                // String.valueOf turns a null field into the text "null" rather than a null
                // reference.
                String valueOf = String.valueOf(generalVideoInfo.videoLink);
                String valueOf2 = String.valueOf(generalVideoInfo.videoName);
                String valueOf3 = String.valueOf(generalVideoInfo.videoType);
                String valueOf4 = String.valueOf(generalVideoInfo.domainName);
                Integer num = generalVideoInfo.videoBandwidth;
                Integer num2 = generalVideoInfo.videoSize;
                // videoSize is widened to Long; a null size stays null.
                Long l2 = num2 != null ? new Long(num2.intValue()) : null;
                Integer num3 = generalVideoInfo.urlCount;
                long currentTimeMillis = System.currentTimeMillis();
                DownloadBucket downloadBucket = new DownloadBucket(0, valueOf, valueOf2, valueOf3, true, valueOf4, num, l2, num3, false, new Long(currentTimeMillis), generalVideoInfo.browserUrl, java.lang.Boolean.FALSE, null);
                homeViewModel.getClass();
                // Action code 2 receives the DownloadBucket; the in-progress count is raised
                // before the second record is queued.
                app.tasks.TaskExecutor.run(homeViewModel, new app.dispatch2.ActionInvoker(homeViewModel, downloadBucket, 2));
                ((HomeViewModel) ((Lazy) downloadBottomSheet.viewModel).getValue()).incrementInProgress();
                HomeViewModel homeViewModel2 = (HomeViewModel) ((Lazy) downloadBottomSheet.viewModel).getValue();
                String str2 = generalVideoInfo.videoLink;
                String str3 = generalVideoInfo.videoName;
                String str4 = generalVideoInfo.videoType;
                java.lang.Boolean bool = java.lang.Boolean.TRUE;
                Integer num4 = generalVideoInfo.videoBandwidth;
                Integer num5 = generalVideoInfo.videoSize;
                Long l3 = num5 != null ? new Long(num5.intValue()) : null;
                Integer num6 = generalVideoInfo.urlCount;
                String str5 = generalVideoInfo.domainName;
                long currentTimeMillis2 = System.currentTimeMillis();
                // The timestamp is taken separately from the first record's, so the two may differ
                // by a few milliseconds.
                InProgressDownloadBucket inProgressDownloadBucket = new InProgressDownloadBucket(0, str2, str3, str4, bool, num4, l3, num6, null, "Queued", java.lang.Boolean.FALSE, str5, java.lang.Boolean.FALSE, new Long(currentTimeMillis2), generalVideoInfo.browserUrl, generalVideoInfo.thumb, null, null, null, java.lang.Boolean.FALSE, null);
                homeViewModel2.getClass();
                // Action code 3 receives the in-progress record.
                app.tasks.TaskExecutor.run(homeViewModel2, new app.dispatch2.ActionInvoker(homeViewModel2, inProgressDownloadBucket, 3));
            } else {
                // Output goes to "Download/Story Downloader" under external storage; the folder is
                // created when missing.
                String absolutePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
                java.io.File file = new java.io.File(absolutePath + "/Download/Story Downloader/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                StringBuilder sb = new StringBuilder();
                sb.append(generalVideoInfo.videoName);
                sb.append('_');
                java.lang.String fileName = strings.PathJoiner.join(sb, generalVideoInfo.videoResolution, ".mp4");
                // getName keeps only the last path segment, so a name containing a slash cannot
                // place the file outside the folder; for example "a/b_720.mp4" becomes
                // "b_720.mp4".
                java.lang.String absolutePath2 = new java.io.File(file, new java.io.File(fileName).getName()).getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                // Stored before the argument list below reads it back from the sheet.
                downloadBottomSheet.outputPath = absolutePath2;
                // SheetActionRunnable action 1 runs on the main looper while the conversion is
                // being set up.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new SheetActionRunnable(downloadBottomSheet, 1));
                // Input and output are passed as separate arguments so that spaces (as in the download folder) stay within one argument
                java.lang.String[] arguments = new java.lang.String[]{"-i", java.lang.String.valueOf(generalVideoInfo.videoLink), "-c", "copy", "-bsf:a", "aac_adtstoasc", downloadBottomSheet.outputPath};
                // The arguments read the stream and copy its tracks without re-encoding, with
                // aac_adtstoasc converting ADTS AAC audio into the form an MP4 container stores;
                // the three objects are FFmpegKit's complete, log and statistics callbacks, in
                // that order.
                app.callbacks.MultiCallback multiCallback = new app.callbacks.MultiCallback(downloadBottomSheet, 8);
                app.callbacks.MultiTargetCallback multiTargetCallback = new app.callbacks.MultiTargetCallback(29);
                runnables.ActionRunnable actionRunnable = new runnables.ActionRunnable(12, downloadBottomSheet, generalVideoInfo);

                com.arthenica.ffmpegkit.FFmpegSession session = com.arthenica.ffmpegkit.FFmpegKit.executeWithArgumentsAsync(arguments, multiCallback, multiTargetCallback, actionRunnable);
                // The call returns at once; the id is kept so cancelSession, which onDestroy
                // calls, can stop the conversion.
                downloadBottomSheet.activeSessionId = session.getSessionId();
            }
        }
        return Unit.INSTANCE;
    }
}
