package callbacks;

import android.view.View;

import java.util.ArrayList;

import app.ads.ItemClickListener;
import app.batch.ui.DownloadBottomSheet;
import app.batch.ui.VideoSelectSheet;
import free.video.downloader.statussaver.model.GeneralVideoInfo;

/**
 * Row taps of the download sheets' video lists (through RecyclerTapListener). Kind 22, the video
 * select sheet: the tapped video is checked or unchecked for the batch download, and the sheet's
 * allSelected holds while any video is checked. Kind 23, the download sheet: the tapped quality
 * becomes the only selected one and the video to download.
 * A position outside the list is ignored.
 */
public final class ItemTapCallback implements ItemClickListener {
    public final Object sheet;
    public final int kind;

    public ItemTapCallback(Object sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 22: {
                VideoSelectSheet select = (VideoSelectSheet) sheet;
                ArrayList videos = select.selectedVideos;
                if (position < 0 || position >= videos.size()) {
                    return;
                }
                GeneralVideoInfo info = (GeneralVideoInfo) videos.get(position);
                info.selectedVideo = !info.selectedVideo;
                // Download goes on while any video is ticked, as after Select all.
                select.allSelected = false;
                for (Object video : videos) {
                    select.allSelected |= ((GeneralVideoInfo) video).selectedVideo;
                }
                select.adapter.setItems(videos, false);
                return;
            }
            default: {
                DownloadBottomSheet download = (DownloadBottomSheet) sheet;
                ArrayList items = download.adapter.items;
                if (position < 0 || position >= items.size()) {
                    return;
                }
                ArrayList copy = new ArrayList();
                for (Object item : items) {
                    ((GeneralVideoInfo) item).selectedVideo = false;
                    copy.add(item);
                }
                GeneralVideoInfo chosen = (GeneralVideoInfo) copy.get(position);
                chosen.selectedVideo = true;
                download.videoInfo = chosen;
                download.adapter.setItems(copy);
                return;
            }
        }
    }

    @Override
    public void onButtonClick(View view) {
        // These rows have no buttons of their own: RecyclerTapListener reports only row taps here.
    }
}
