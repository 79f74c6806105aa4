package free.video.downloader.statussaver.model.instaModelGraph;

/**
 * One child edge of a sidecar post; the media is its node.
 */
public class EdgeXXXX {
    private NodeXXXX node;

    public NodeXXXX getNode() { return node; }
    public void setNode(NodeXXXX node) { this.node = node; }
}
