package app.tasks;

import android.app.Activity;

import app.ui.actions.DownloadDialogAction;
import app.ui.actions.FacebookFragment;

/**
 * Posted by the Facebook screen when a post has video links (kind 1): opens the quality sheet
 * (DownloadDialogAction kind 0) with the SD link on the left, selected first, and the HD link on
 * the right, each with its size. Runs only while the fragment is attached to a live activity.
 */
public final class FacebookQualityTask implements Runnable {
    public final FacebookFragment fragment;
    public final String hdUrl;
    public final String sdUrl;
    public final String hdSize;
    public final String sdSize;
    public final int kind;

    public FacebookQualityTask(FacebookFragment fragment, String hdUrl, String sdUrl, String hdSize, String sdSize, int kind) {
        this.fragment = fragment;
        this.hdUrl = hdUrl;
        this.sdUrl = sdUrl;
        this.hdSize = hdSize;
        this.sdSize = sdSize;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity == null || !fragment.isAdded() || fragment.isDetached()
                || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            new DownloadDialogAction(orEmpty(sdUrl), fragment, orEmpty(hdUrl), orEmpty(sdSize), orEmpty(hdSize)).invoke(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
