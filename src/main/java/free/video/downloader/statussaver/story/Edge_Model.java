package free.video.downloader.statussaver.story;

import g.h.e.m0.b;

import java.io.Serializable;

/**
 * Wraps one Model_Node. getNode returns null until one is set.
 */
public class Edge_Model implements Serializable {
    @b("node")
    private Model_Node mNode;

    public Model_Node getNode() {
        return this.mNode;
    }

    public void setNode(Model_Node mNode) {
        this.mNode = mNode;
    }
}
