/*
 * Handles clicks on one VideoListAdapter row in one of two modes, and only the order of the
 * constructor's parameters decides which. Both modes read and write the adapter's shared
 * lastClickTime, so a handled click on any row or button blocks clicks on every row for
 * clickIntervalMs. The row position comes from the holder when the click happens, not when the row
 * was bound. Results go to the adapter's MediaActionListener. That listener may be null, and a
 * debounced click then does nothing except restart the pause.
 */
package app.download.ui;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;

import app.ads.MediaActionListener;

public final class ItemClickListener implements View.OnClickListener {
    public final VideoDetailsBucket bucket;
    public final File file;
    public final VideoListAdapter adapter;
    public final VideoViewHolder holder;
    // 0: thumbnail button; 1: whole item.
    public final int mode;

    /**
     * The order adapter, holder, file, bucket builds the whole-row listener (mode 1).
     */
    public ItemClickListener(
            VideoListAdapter adapter,
            VideoViewHolder holder,
            File file,
            VideoDetailsBucket bucket
    ) {
        this.mode = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.file = file;
        this.bucket = bucket;
    }


    /**
     * The order adapter, file, bucket, holder builds the thumbnail listener (mode 0).
     */
    public ItemClickListener(
            VideoListAdapter adapter,
            File file,
            VideoDetailsBucket bucket,
            VideoViewHolder holder
    ) {
        this.mode = 0;
        this.adapter = adapter;
        this.file = file;
        this.bucket = bucket;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                long currentTime = SystemClock.elapsedRealtime();
                // Debounce: if lastClickTime is 10000 and now is 10500, the gap of 500 is below
                // 800 and the click is dropped; at 10800 it passes. lastClickTime starts at 0, so
                // the first click passes.
                if (currentTime - adapter.lastClickTime >= adapter.clickIntervalMs) {
                    MediaActionListener videoListListener = adapter.listener;
                    if (videoListListener != null) {
                        int position = holder.getBindingAdapterPosition();
                        AppCompatImageView thumbnailButton = (AppCompatImageView) holder.binding.w;
                        videoListListener.showThumbnail(file, bucket, position, thumbnailButton);
                    }
                    // The time is read again after the listener returns, so a slow handler
                    // lengthens the pause.
                    adapter.lastClickTime = SystemClock.elapsedRealtime();
                }
                return;
            default:
                // In selection mode a row click only toggles the row's check state. It skips the
                // debounce and leaves lastClickTime unchanged, so every quick tap toggles.
                if (adapter.selectionMode) {
                    adapter.toggleSelection(holder.getBindingAdapterPosition());
                } else if (SystemClock.elapsedRealtime() - adapter.lastClickTime >= adapter.clickIntervalMs) {
                    MediaActionListener videoListListener = adapter.listener;
                    if (videoListListener != null) {
                        videoListListener.onItemSaved(
                                holder.getBindingAdapterPosition(),
                                bucket,
                                file
                        );
                    }
                    adapter.lastClickTime = SystemClock.elapsedRealtime();
                }
                return;
        }
    }
}
