package free.video.downloader.statussaver.dpcreater.listener;

import java.util.List;

/**
 * Maps a position of the flat mask list to its category (tab): the last section whose start
 * offset is at or before the position. Offsets are the section starts plus the total, e.g.
 * [0, 3, 8, 10]: position 4 is in section 1.
 */
public final class TabPositionCallback {
    public static final TabPositionCallback INSTANCE = new TabPositionCallback();

    private TabPositionCallback() {
    }

    public int sectionOf(int position, List<Integer> offsets) {
        int section = 0;
        for (int i = 0; i < offsets.size() - 1; i++) {
            if (offsets.get(i) <= position) {
                section = i;
            }
        }
        return section;
    }
}
