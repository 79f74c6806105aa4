package free.video.downloader.statussaver.dpcreater.mask;

/**
 * One frame in the DP editor's flat mask list: its position within its category, its id and link
 * (both the frame's picture address), its thumbnail and whether it is a pro frame.
 */
public class MaskEntry {
    public final int position;
    public final String id;
    public final String link;
    public final String thumbnail;
    public final boolean isPro;

    public MaskEntry(int position, String id, String link, String thumbnail, boolean isPro) {
        this.position = position;
        this.id = id;
        this.link = link;
        this.thumbnail = thumbnail;
        this.isPro = isPro;
    }
}
