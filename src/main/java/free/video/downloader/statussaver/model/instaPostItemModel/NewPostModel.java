package free.video.downloader.statussaver.model.instaPostItemModel;

import java.util.List;

/**
 * Gson model of an Instagram post's JSON in the newer form {"items":[...]}.
 */
public class NewPostModel {
    private List<Item> items;

    public List<Item> getItems() { return items; }
    public void setItems(List<Item> items) { this.items = items; }
}
