package app.callbacks;

import app.ads.SharedState;
import kotlin.jvm.internal.Intrinsics;
import free.video.downloader.statussaver.activity.ShowWhatsappData;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.util.ArrayList;
import java.util.List;

/**
 * Page-change listener for the ShowWhatsappData pager. Mode 0 reacts according to the screen's
 * media type, and any other mode only refreshes the details for the new position.
 */
public final class ShowDataPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final int mode;
    public final ShowWhatsappData showData;

    public ShowDataPageChangeListener(ShowWhatsappData showWhatsappData, int i) {
        this.mode = i;
        this.showData = showWhatsappData;
    }

    private final void onSettleStart(int i) {
    }

    private final void onSettleEnd(int i) {
    }

    private final void onDragProgress(float f, int i) {
    }

    private final void onDragEnd(float f, int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int positionOffsetPixels) {
        int mode = this.mode;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        int mode = this.mode;
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.mode) {
            case 0:
                // mediaType is matched by its string value. Any value outside the four cases does
                // nothing on a page change.
                switch (this.showData.mediaType) {
                    case "private":
                        // Private pages use historyList and download pages use shareList, and both
                        // are indexed by the same page position i.
                        ArrayList listOfPrivateVideos = SharedState.historyList;
                        Intrinsics.checkNotNullExpressionValue(listOfPrivateVideos, "listOfPrivateVideos");
                        this.showData.updateBatchButton(i, listOfPrivateVideos);
                        return;
                    case "download":
                        // i indexes shareList directly, so the pager must be built from that same
                        // list in the same order, or get throws IndexOutOfBoundsException. The
                        // item is marked as viewed before the batch button refreshes.
                        this.showData.getBatchTabViewModel().repository.markAsPlayed(((VideoDetailsBucket) SharedState.shareList.get(i)).getId());
                        List listOfDownloadedVideos = SharedState.shareList;
                        Intrinsics.checkNotNullExpressionValue(listOfDownloadedVideos, "listOfDownloadedVideos");
                        this.showData.updateBatchButton(i, listOfDownloadedVideos);
                        return;
                    case "image":
                        this.showData.updateStatusVisibility();
                        return;
                    case "video":
                        this.showData.updateStatusVisibility();
                        return;
                    default:
                        return;
                }
            default:
                this.showData.updateDetailsForPosition(i);
                return;
        }
    }
}
