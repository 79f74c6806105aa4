package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the story tray: its id, its owner and its story items. user and items may be null.
 */
public class Model_Tray implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("user")
    private Model_Owner user;
    @SerializedName("items")
    private ArrayList<Model_Item> items;

    public String getId() { return this.id; }
    public void setId(String id) { this.id = id; }
    public Model_Owner getUser() { return this.user; }
    public void setUser(Model_Owner user) { this.user = user; }
    public ArrayList<Model_Item> getItems() { return this.items; }
    public void setItems(ArrayList<Model_Item> items) { this.items = items; }
}
