package K3;

import android.app.Activity;

import app.ui.actions.ActionLambda;

import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;

/**
 * Posted by CompletedFragment.onFileSaved when a completed row is tapped outside selection mode: hands
 * the row to the completed list's open action (ActionLambda mode 0), which opens a video in PlayerActivity
 * with the shown list (SharedState.shareList) and an image in the image pager (ShowWhatsappData).
 * Nothing happens when the fragment is no longer attached.
 */
public final class FileSavedRunnable implements Runnable {
    public final CompletedFragment fragment;
    public final VideoDetailsBucket bucket;
    public final File file;
    public final int position;

    public FileSavedRunnable(CompletedFragment fragment, VideoDetailsBucket bucket, File file, int position) {
        this.fragment = fragment;
        this.bucket = bucket;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void run() {
        Activity activity = fragment.getActivity();
        if (activity == null || !fragment.isAdded()) {
            return;
        }
        new ActionLambda(position, 0, bucket, file, fragment).invoke(activity);
    }
}
