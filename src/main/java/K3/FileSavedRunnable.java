package K3;

import android.content.Context;
import android.content.Intent;

import app.ads.SharedState;

import com.google.gson.Gson;

import free.video.downloader.statussaver.activity.PlayerActivity;
import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;
import java.util.List;

/**
 * Posted by CompletedFragment.onFileSaved when a completed row is tapped outside selection mode: opens
 * the file in PlayerActivity. The list the adapter shows (SharedState.shareList, in the same order) goes
 * along as "list" so that the player can step to the previous and next download; position indexes it.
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
        Context context = fragment.getContext();
        if (context == null || !fragment.isAdded()) {
            return;
        }
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("url", file.getAbsolutePath());
        List<?> shown = SharedState.shareList;
        if (shown != null && position >= 0 && position < shown.size() && shown.get(position) == bucket) {
            intent.putExtra("position", position);
            intent.putExtra("list", new Gson().toJson(shown));
        }
        intent.putExtra("type", "downloaded");
        intent.putExtra("show_share", true);
        fragment.startActivity(intent);
    }
}
