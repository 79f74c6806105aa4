/*
 * Holds the "edges" list of a multi-part post, reached as
 * Model_ShortcodeMedia.getEdge_sidecar_to_children().getEdges(); each Edge_Model in it then yields
 * a Model_Node through getNode().
 */
package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Edge_Sidecar_To_Children_Model implements Serializable {
    @SerializedName("edges")
    private List<Edge_Model> edges;

    public List<Edge_Model> getEdges() {
        return this.edges;
    }

    public void setEdges(List<Edge_Model> edges) {
        this.edges = edges;
    }
}
