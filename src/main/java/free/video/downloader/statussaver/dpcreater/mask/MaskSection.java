package free.video.downloader.statussaver.dpcreater.mask;

import java.util.List;

/** One category of the DP editor's mask list: its index, its tab title and its frames. */
public class MaskSection {
    public final int index;
    public final String title;
    public final List<MaskEntry> entries;

    public MaskSection(int index, String title, List<MaskEntry> entries) {
        this.index = index;
        this.title = title;
        this.entries = entries;
    }
}
