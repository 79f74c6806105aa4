/*
 * Value object for one media bucket in a list, carrying its layout mode, click handler, search
 * origin and list position. Equality, hash code and string form all use the same five fields. Two
 * items therefore differ as soon as any one field differs, and that includes the listener
 * instance's own notion of equality.
 */
package app.download.ui;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

import app.ads.MediaActionListener2;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadItem {
    public final VideoDetailsBucket item;
    public final boolean gridView;
    public final MediaActionListener2 clickListener;
    public final boolean fromSearch;
    public final int position;

    public DownloadItem(
            VideoDetailsBucket item,
            boolean gridView,
            MediaActionListener2 clickListener,
            boolean fromSearch,
            int position) {
        // A null item or listener fails at once with the Kotlin null-check exception. The messages
        // use the names downObj and recyclerViewClickInterface, which toString also uses.
        Intrinsics.checkNotNullParameter(item, "downObj");
        Intrinsics.checkNotNullParameter(clickListener, "recyclerViewClickInterface");
        this.item = item;
        this.gridView = gridView;
        this.clickListener = clickListener;
        this.fromSearch = fromSearch;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DownloadItem)) return false;
        DownloadItem other = (DownloadItem) obj;

        // Intrinsics.areEqual delegates to equals and tolerates nulls, although the constructor
        // already rejects null for these two fields.
        if (!Intrinsics.areEqual(this.item, other.item)) return false;
        if (this.gridView != other.gridView) return false;
        if (!Intrinsics.areEqual(this.clickListener, other.clickListener)) return false;
        if (this.fromSearch != other.fromSearch) return false;
        if (this.position != other.position) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual multiplier of 31, in the same order equals compares
        // them, so equal items always hash alike. Boolean.hashCode gives 1231 for true and 1237
        // for false. If only position changes from 1 to 2, the result grows by exactly 1.
        int result = item.hashCode();
        result = 31 * result + Boolean.hashCode(gridView);
        result = 31 * result + clickListener.hashCode();
        result = 31 * result + Boolean.hashCode(fromSearch);
        result = 31 * result + Integer.hashCode(position);
        return result;
    }

    @Override
    public String toString() {
        // The labels use downObj, recyclerViewClickInterface and pos rather than the field names.
        return "DownloadItem(downObj="
                + this.item
                + ", gridView="
                + this.gridView
                + ", recyclerViewClickInterface="
                + this.clickListener
                + ", fromSearch="
                + this.fromSearch
                + ", pos="
                + this.position
                + ')';
    }

    /**
     * There is no getter for gridView, so that value is read through its public field.
     */
    public VideoDetailsBucket getItem() {
        return item;
    }

    public MediaActionListener2 getClickListener() {
        return clickListener;
    }

    public boolean getFromSearch() {
        return fromSearch;
    }

    public int getPosition() {
        return position;
    }
}
