package app.ui.runnables;

import androidx.fragment.app.FragmentActivity;

import app.ui.actions.DownloadDialogAction;
import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * One video of a batch, posted on the main screen's view (PostVideoCoroutine, kind 3): queues its
 * download once storage access and the network allow it (DownloadDialogAction kind 1, with the
 * Wi-Fi-only setting, the network type and the batch's shared "dialog shown" flag). Runs only
 * while the fragment is attached to a live activity.
 */
public final class PostRunnable implements Runnable {
    public final MainFragment fragment;
    public final Boolean wifiOnly;
    public final String networkType;
    public final GeneralVideoInfo item;
    public final Object dialogShown;
    public final int kind;

    public PostRunnable(MainFragment fragment, Boolean wifiOnly, String networkType, GeneralVideoInfo item, Object dialogShown, int kind) {
        this.fragment = fragment;
        this.wifiOnly = wifiOnly;
        this.networkType = networkType;
        this.item = item;
        this.dialogShown = dialogShown;
        this.kind = kind;
    }

    @Override
    public void run() {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || !fragment.isAdded() || fragment.isDetached()
                || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        BooleanRef shown = dialogShown instanceof BooleanRef ? (BooleanRef) dialogShown : new BooleanRef();
        try {
            new DownloadDialogAction(wifiOnly, networkType, fragment, item, shown).invoke(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
