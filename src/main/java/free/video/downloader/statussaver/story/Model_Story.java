/*
 * Holds a story tray reply: a status string and a list of Model_Tray entries under "tray", both
 * with getters and setters. Here status is a String, unlike the boolean status flags in the model
 * package, so it is compared as text.
 */
package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_Story implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("tray")
    private ArrayList<Model_Tray> tray;

    public ArrayList<Model_Tray> getTray() {
        return this.tray;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTray(ArrayList<Model_Tray> tray) {
        this.tray = tray;
    }
}
