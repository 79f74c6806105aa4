package free.video.downloader.statussaver.story;

import g.h.e.m0.b;

import java.io.Serializable;
import java.util.List;

public class Edge_Sidecar_To_Children_Model implements Serializable {
    @b("edges")
    private List<Edge_Model> edges;

    /**
     * Returns the stored list itself, not a copy, and it may be null when unset.
     */
    public List<Edge_Model> getEdges() {
        return this.edges;
    }

    public void setEdges(List<Edge_Model> edges) {
        this.edges = edges;
    }
}
