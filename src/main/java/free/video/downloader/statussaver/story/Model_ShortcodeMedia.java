/*
 * Maps one post: id, is_video, video_url, display_url, display_resources, an accessibility
 * caption, the owner and edge_sidecar_to_children. A multi-part post's children are read through
 * getEdge_sidecar_to_children().getEdges(), each edge giving a Model_Node with the same media
 * fields. That field is null when the key is absent, so callers check it before reading the edges.
 * display_url is stored but has no getter here.
 */
package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Model_ShortcodeMedia implements Serializable {
    @SerializedName("accessibility_caption")
    private String accessibility_caption;
    @SerializedName("display_resources")
    private List<Model_Resource_Display> display_resources;
    @SerializedName("display_url")
    private String display_url;
    @SerializedName("edge_sidecar_to_children")
    private Edge_Sidecar_To_Children_Model edge_sidecar_to_children;
    @SerializedName("id")
    private long id;
    @SerializedName("is_video")
    private boolean is_video;
    /**
     * owner is public and has no setter, unlike the private fields around it.
     */
    @SerializedName("owner")
    public Model_Owner owner;
    @SerializedName("video_url")
    private String video_url;

    public List<Model_Resource_Display> getDisplay_resources() {
        return this.display_resources;
    }

    public boolean isIs_video() {
        return this.is_video;
    }

    public String getAccessibility_caption() {
        return this.accessibility_caption;
    }

    public Edge_Sidecar_To_Children_Model getEdge_sidecar_to_children() {
        return this.edge_sidecar_to_children;
    }

    public long getId() {
        return this.id;
    }

    /**
     * The parameter is named no, but it sets the id.
     */
    public void setId(long no) {
        this.id = no;
    }

    public String getVideo_url() {
        return this.video_url;
    }

    public Model_Owner getOwner() {
        return this.owner;
    }
}
