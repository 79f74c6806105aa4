package free.video.downloader.statussaver.model.instaModelGraph;

/**
 * One child media of a sidecar post: a video (is_video, video_url) or an image (display_url).
 */
public class NodeXXXX {
    private boolean is_video;
    private String video_url;
    private String display_url;

    public boolean is_video() { return is_video; }
    public void set_video(boolean is_video) { this.is_video = is_video; }
    public String getVideo_url() { return video_url; }
    public void setVideo_url(String video_url) { this.video_url = video_url; }
    public String getDisplay_url() { return display_url; }
    public void setDisplay_url(String display_url) { this.display_url = display_url; }
}
