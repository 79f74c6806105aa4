/*
 * A coroutine body that decides, for one selected video, what happens once its target file is
 * known: report an existing file, start the download, ask before using mobile data, or show an
 * error. DownloadBottomSheet.startSelectedDownloads launches one instance per selected item on the
 * IO dispatcher, passing the file, the stored "isWifi" preference and the current network type.
 * Starting a download goes through the sheet's videoInfo field, which StartDownloadCoroutine reads
 * afterwards, so videoInfo is set before startDownload is called.
 */
package app.batch.ui;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class CheckAndStartDownload extends SuspendLambda implements Function2<Object, Object, Object> {
    public final java.io.File file;
    /**
     * Stored preference value; null when the preferences object was unavailable, which the
     * branches below treat like false.
     */
    public final java.lang.Boolean isWifi;
    public final java.lang.String networkType;
    public final DownloadBottomSheet fragment;
    public final free.video.downloader.statussaver.model.GeneralVideoInfo videoModel;

    public CheckAndStartDownload(java.io.File file, java.lang.Boolean bool, java.lang.String str, DownloadBottomSheet downloadBottomSheet, free.video.downloader.statussaver.model.GeneralVideoInfo generalVideoInfo, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.isWifi = bool;
        this.networkType = str;
        this.fragment = downloadBottomSheet;
        this.videoModel = generalVideoInfo;
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation continuation) {
        // Copies every captured value into a fresh instance bound to the new continuation; the
        // scope argument is not kept.
        return new CheckAndStartDownload(this.file, this.isWifi, this.networkType, this.fragment, this.videoModel, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object continuation) {
        // The body has no suspension point, so one invokeSuspend call runs it to the end and Unit
        // is returned directly.
        CheckAndStartDownload coroutine = (CheckAndStartDownload) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // An existing file wins over every network rule: nothing is downloaded, only
        // SheetActionRunnable action 5 is posted to the main looper, and the sheet is not
        // dismissed here.
        if (this.file.exists()) {
            android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
            DownloadBottomSheet downloadBottomSheet = this.fragment;
            handler.post(new SheetActionRunnable(downloadBottomSheet, 5));
        } else if (!Intrinsics.areEqual(this.isWifi, java.lang.Boolean.TRUE)) {
            java.lang.String str = this.networkType;
            if (str.equals("wifi") || str.equals("mobileData")) {
                this.fragment.videoInfo = this.videoModel;
                DownloadBottomSheet.startDownload(this.fragment);
            } else {
                this.fragment.showError();
            }
            this.fragment.dismiss();
        } else if (this.networkType.equals("wifi")) {
            this.fragment.videoInfo = this.videoModel;
            DownloadBottomSheet.startDownload(this.fragment);
            this.fragment.dismiss();
        } else if (this.networkType.equals("mobileData")) {
            DownloadBottomSheet downloadBottomSheet2 = this.fragment;
            Intrinsics.checkNotNullParameter(downloadBottomSheet2, "fragment");
            android.app.Activity activity = downloadBottomSheet2.getActivity();
            // The dialog needs a live activity with the fragment still added and not detached;
            // otherwise nothing is shown and the sheet stays as it is.
            if (activity != null && downloadBottomSheet2.isAdded() && !downloadBottomSheet2.isDetached()) {
                try {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // The callback carries the fragment and this video so the answer given in
                        // the dialog can act on them; any exception while showing it is printed
                        // and swallowed.
                        app.dialogs.DialogUtils.showMobileDataDialog(activity, new app.dispatch2.CallbackDispatcher(4, downloadBottomSheet2, this.videoModel));
                    }
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.fragment.showError();
            this.fragment.dismiss();
        }
        return Unit.INSTANCE;
    }
}
