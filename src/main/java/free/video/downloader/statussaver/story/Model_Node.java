/*
 * Maps one child of a multi-part post, reached through Edge_Model.getNode(): its id, whether it is
 * a video, the video url, a main display url and a list of Model_Resource_Display sizes. The same
 * five keys also appear in Model_ShortcodeMedia, so a whole post and a carousel child carry the
 * same data in different classes.
 */
package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Model_Node implements Serializable {
    @SerializedName("display_resources")
    private List<Model_Resource_Display> display_resources;
    @SerializedName("display_url")
    private String display_url;
    /**
     * id is a long; an absent key reads as 0.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("video_url")
    private String video_url;

    public long getId() {
        return this.id;
    }

    public boolean isIs_video() {
        return this.is_video;
    }

    public String getVideo_url() {
        return this.video_url;
    }

    public List<Model_Resource_Display> getDisplay_resources() {
        return this.display_resources;
    }

    public String getDisplay_url() {
        return this.display_url;
    }

    /**
     * Every field but id has a setter; id comes only from deserialization.
     */
    public void setDisplay_resources(List<Model_Resource_Display> display_resources) {
        this.display_resources = display_resources;
    }

    public void setDisplay_url(String display_url) {
        this.display_url = display_url;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
