package app.listeners;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.widget.Toast;

import app.download.ui.ConstraintPanelHolder;
import app.download.ui.MultiViewAdapter;
import downloader.DownloadError;
import downloader.OnDownloadListener;
import free.video.downloader.statussaver.model.fbDownloader.ModelStoryRes;

import java.io.File;
import java.util.ArrayList;

/**
 * End listener of a story download (MultiViewAdapter.downloadStory, kind 12). The file is
 * extra/"story_" + the story's file name; when it is there it is scanned into the media store, and
 * either way the row at position is bound again, which shows the downloaded mark when the file
 * exists and the download button when it does not.
 */
public final class DownloadCallback implements OnDownloadListener {
    public final ConstraintPanelHolder holder;
    public final MultiViewAdapter adapter;
    public final int position;
    public final int kind;

    public DownloadCallback(ConstraintPanelHolder holder, MultiViewAdapter adapter, int position, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onDownloadComplete() {
        File file = storyFile();
        MediaScannerConnection.scanFile(holder.itemView.getContext(), new String[]{file.getAbsolutePath()}, null, null);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onError(DownloadError error) {
        Log.e("DownloadCallback", "story " + storyFile() + " failed: " + error);
        Toast.makeText(holder.itemView.getContext(), "Download failed", Toast.LENGTH_SHORT).show();
        adapter.notifyItemChanged(position);
    }

    private File storyFile() {
        ModelStoryRes story = (ModelStoryRes) ((ArrayList) adapter.items).get(position);
        return new File((String) adapter.extra, "story_" + story.getFileName());
    }
}
