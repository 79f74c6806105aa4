package app.tasks;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import app.ads.ResultCallback;
import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;
import free.video.downloader.statussaver.zenvolio.activity.ActivityDpShare;

/**
 * What the DP editor does once its picture is saved and the interstitial step is over (DispatchRunnable
 * kind 18): kind 17 opens the share screen for the saved file, whose path ActivityDpShare reads from the
 * intent's data URI. Nothing happens once the editor is finishing.
 */
public final class ActionRunnable implements ResultCallback, Runnable {
    public final int kind;
    public final ActivityDpEditor editor;
    public final String path;
    /** Kind 19 (MainFragmentObserver's stopLiveData step): the main screen that opens the WhatsApp statuses. */
    public final free.video.downloader.statussaver.activity.MainActivity mainActivity;
    public final free.video.downloader.statussaver.fragment.MainFragment mainFragment;

    public ActionRunnable(int kind, ActivityDpEditor editor, String path) {
        this.kind = kind;
        this.editor = editor;
        this.path = path;
        this.mainActivity = null;
        this.mainFragment = null;
    }

    public ActionRunnable(int kind, free.video.downloader.statussaver.activity.MainActivity activity,
                          free.video.downloader.statussaver.fragment.MainFragment fragment) {
        this.kind = kind;
        this.editor = null;
        this.path = null;
        this.mainActivity = activity;
        this.mainFragment = fragment;
    }

    /** Runs the action now (no ad to wait for). */
    public void execute() {
        run();
    }

    @Override
    public void onDone() {
        run();
    }

    @Override
    public void run() {
        if (kind == 19) {
            // The WhatsApp statuses screen opens over the main screen's container, tag "loadWhatsapp".
            if (mainActivity.isFinishing() || mainActivity.isDestroyed() || !mainFragment.isAdded()) {
                return;
            }
            app.binding.MainBinding binding = mainFragment.binding;
            app.ads.AppUtils.openWebFragment(mainActivity, binding != null ? binding.fragmentContainer : null,
                    new app.ui.actions.WhatsappStatusFragment(), true, "Whatsapp", "loadWhatsapp");
            return;
        }
        if (editor.isFinishing() || editor.isDestroyed()) {
            return;
        }
        Intent intent = new Intent(editor, ActivityDpShare.class);
        intent.setData(Uri.fromFile(new File(path)));
        editor.startActivity(intent);
    }
}
