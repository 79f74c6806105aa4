/*
 * Wraps the "candidates" list of Model_Candidates, each entry with its own width, height and url;
 * the list is null when the key is absent.
 */
package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_ImageVersion implements Serializable {
    @SerializedName("candidates")
    private ArrayList<Model_Candidates> candidates;

    public ArrayList<Model_Candidates> getCandidates() {
        return this.candidates;
    }

    public void setCandidates(ArrayList<Model_Candidates> candidates) {
        this.candidates = candidates;
    }
}
