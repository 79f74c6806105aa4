package free.video.downloader.statussaver.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the DP creator: its id (the "dpId" extra matches it) and its frames.
 */
public class DpCreatorCategory {
    private String id;
    private List<DpCreatorImage> images = new ArrayList<>();

    public DpCreatorCategory() {
    }

    public DpCreatorCategory(String id, List<DpCreatorImage> images) {
        this.id = id;
        this.images = images;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public List<DpCreatorImage> getImages() { return images; }
    public void setImages(List<DpCreatorImage> images) { this.images = images; }

    /** The tab's title (DpTabsSetupCoroutine): the category's id. */
    @Override
    public String toString() { return id; }
}
