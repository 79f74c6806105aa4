/*
 * Holds a post owner's id, full name and profile picture url under the annotated keys. All three
 * fields are public, and only id has a setter.
 */
package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

public class Model_Owner {
    @SerializedName("full_name")
    public String full_name;
    @SerializedName("id")
    public String id;
    @SerializedName("profile_pic_url")
    public String profile_pic_url;

    public String getProfile_pic_url() {
        return this.profile_pic_url;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFull_name() {
        return this.full_name;
    }
}
