package free.video.downloader.statussaver.tabsync;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import free.video.downloader.statussaver.dpcreater.listener.TabPositionCallback;

import java.util.List;

/**
 * Ties a TabLayout to a flat RecyclerView made of consecutive sections, one per tab: choosing a
 * tab scrolls the list to its section's start, and scrolling the list selects the tab of the
 * section in view. offsets holds each section's start and, last, the item count. The caller adds
 * scrollListener to the list and tabListener to the tabs once, then sets attached.
 */
public class TabRecyclerSync {
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;
    public final List<Integer> offsets;
    public final TabPositionCallback positionCallback;
    public final Selection selection = new Selection();
    public boolean attached;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                selection.mode = ScrollMode.LIST;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                selection.mode = ScrollMode.DEFAULT;
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (selection.mode != ScrollMode.LIST) {
                return;
            }
            int first = layoutManager().findFirstVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION) {
                return;
            }
            int section = sectionOf(first);
            TabLayout.Tab tab = tabLayout.getTabAt(section);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
    };

    public final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (selection.mode == ScrollMode.DEFAULT) {
                scrollToSection(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Only the newly chosen tab moves the list.
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            scrollToSection(tab.getPosition());
        }
    };

    public TabRecyclerSync(TabLayout tabLayout, RecyclerView recyclerView, List<Integer> offsets, TabPositionCallback positionCallback) {
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.offsets = offsets;
        this.positionCallback = positionCallback;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    /** The section (tab index) of a list position. */
    public int sectionOf(int position) {
        return positionCallback.sectionOf(position, offsets);
    }

    private LinearLayoutManager layoutManager() {
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    private void scrollToSection(int section) {
        if (section >= 0 && section < offsets.size()) {
            layoutManager().scrollToPositionWithOffset(offsets.get(section), 0);
        }
    }

    /** The chosen section and who is moving the pair. */
    public class Selection {
        public ScrollMode mode = ScrollMode.DEFAULT;

        /** Selects tab index (when it exists) and scrolls the list to its section. */
        public void select(int index) {
            mode = ScrollMode.DEFAULT;
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                tab.select();
            }
            scrollToSection(index);
        }
    }
}
