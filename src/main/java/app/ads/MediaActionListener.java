/*
 * Callbacks from a media list: item saved with its file, selection changed, thumbnail requested
 * for an image view.
 */
package app.ads;

import android.widget.ImageView;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;

public interface MediaActionListener {
    void onItemSaved(int position, VideoDetailsBucket data, File file);
    void setItemChecked(int position, boolean isChecked);	
    void showThumbnail(File file, VideoDetailsBucket data, int mediaType, ImageView thumbnailView);
}
