/*
 * Span lookup for the grid in a CompletedFragment, returning a fixed span size of one. Each call
 * still fetches and casts the adapter's item at that position, so a null entry or one that is not
 * a DownloadItem throws.
 */
package app.ui.actions;

import app.download.ui.DownloadItem;
import free.video.downloader.statussaver.fragment.CompletedFragment;

public final class CompletedPagerAdapter extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final CompletedFragment fragment;

    public CompletedPagerAdapter(CompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        DownloadItem item = (DownloadItem)this.fragment.adapter.itemWrappers.get(position);
        item.getClass();
        // Every row takes one cell of the grid, as in GridLayoutManager.DefaultSpanSizeLookup.
        return 1;
    }
}
