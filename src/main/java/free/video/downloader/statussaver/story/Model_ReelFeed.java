package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "reel_feed" of a user's detail response: the story items. items may be null.
 */
public class Model_ReelFeed implements Serializable {
    @SerializedName("items")
    private ArrayList<Model_Item> items;

    public ArrayList<Model_Item> getItems() { return this.items; }
    public void setItems(ArrayList<Model_Item> items) { this.items = items; }
}
