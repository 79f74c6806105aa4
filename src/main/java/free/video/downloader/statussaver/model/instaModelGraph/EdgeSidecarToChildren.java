package free.video.downloader.statussaver.model.instaModelGraph;

import java.util.List;

/**
 * The children of a sidecar (several-media) post.
 */
public class EdgeSidecarToChildren {
    private List<EdgeXXXX> edges;

    public List<EdgeXXXX> getEdges() { return edges; }
    public void setEdges(List<EdgeXXXX> edges) { this.edges = edges; }
}
