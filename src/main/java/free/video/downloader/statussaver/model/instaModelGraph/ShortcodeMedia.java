package free.video.downloader.statussaver.model.instaModelGraph;

/**
 * One post: __typename tells GraphImage, GraphVideo or GraphSidecar apart; an image has a
 * display_url, a video a video_url, a sidecar its children.
 */
public class ShortcodeMedia {
    private String __typename;
    private String display_url;
    private String video_url;
    private EdgeSidecarToChildren edge_sidecar_to_children;

    public String get__typename() { return __typename; }
    public void set__typename(String __typename) { this.__typename = __typename; }
    public String getDisplay_url() { return display_url; }
    public void setDisplay_url(String display_url) { this.display_url = display_url; }
    public String getVideo_url() { return video_url; }
    public void setVideo_url(String video_url) { this.video_url = video_url; }
    public EdgeSidecarToChildren getEdge_sidecar_to_children() { return edge_sidecar_to_children; }
    public void setEdge_sidecar_to_children(EdgeSidecarToChildren edge_sidecar_to_children) { this.edge_sidecar_to_children = edge_sidecar_to_children; }
}
