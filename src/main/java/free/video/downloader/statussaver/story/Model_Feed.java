/*
 * Holds a list of Model_Item entries plus more_available and next_max_id, read through getters
 * only. With no setters or constructor, the values come only from deserialization, and an absent
 * more_available reads false.
 */
package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_Feed implements Serializable {
    @SerializedName("items")
    private ArrayList<Model_Item> items;
    @SerializedName("more_available")
    private boolean more_available;
    @SerializedName("next_max_id")
    private String next_max_id;

    public ArrayList<Model_Item> getItems() {
        return this.items;
    }

    public String getNext_max_id() {
        return this.next_max_id;
    }

    public boolean isMore_available() {
        return this.more_available;
    }
}
