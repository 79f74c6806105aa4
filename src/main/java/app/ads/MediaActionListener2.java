/*
 * Declares the callbacks through which a media list reports downloads, saves, item checks and
 * removals, refreshes and cleared selections; the callbacks about one item carry its list
 * position.
 */
package app.ads;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;

public interface MediaActionListener2 {
    void onDownloadStarted(String fileName, File sourceFile, VideoDetailsBucket bucket, int position);
    void onFileSaved(int position, VideoDetailsBucket bucket, File sourceFile);
    void onItemChecked(int position, boolean isChecked);
    void onItemRemoved(int position);
    void onRefresh();
    void onSelectionCleared();
}
