package free.video.downloader.statussaver.dpcreater.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import free.video.downloader.statussaver.dpcreater.activity.DPMainCreater_Activity;

/**
 * When the mask list comes to rest, records in categoryPosition the category whose masks lead the
 * visible part of the list.
 */
public class MaskRecyclerListener extends RecyclerView.OnScrollListener {
    public final DPMainCreater_Activity activity;

    public MaskRecyclerListener(DPMainCreater_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || activity.pStaggeredManager == null) {
            return;
        }
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (first != RecyclerView.NO_POSITION) {
                DPMainCreater_Activity.categoryPosition = activity.pStaggeredManager.sectionOf(first);
            }
        }
    }
}
