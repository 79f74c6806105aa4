/*
 * Wraps one child node under the JSON key "node"; it is one element of the edges list in
 * Edge_Sidecar_To_Children_Model.
 */
package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Edge_Model implements Serializable {
    @SerializedName("node")
    private Model_Node mNode;

    public Model_Node getNode() {
        return this.mNode;
    }

    public void setNode(Model_Node mNode) {
        this.mNode = mNode;
    }
}
