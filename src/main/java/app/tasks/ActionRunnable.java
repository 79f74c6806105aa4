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

    public ActionRunnable(int kind, ActivityDpEditor editor, String path) {
        this.kind = kind;
        this.editor = editor;
        this.path = path;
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
        if (editor.isFinishing() || editor.isDestroyed()) {
            return;
        }
        Intent intent = new Intent(editor, ActivityDpShare.class);
        intent.setData(Uri.fromFile(new File(path)));
        editor.startActivity(intent);
    }
}
