package free.video.downloader.statussaver.model.instaPostItemModel;

/**
 * One version of a video: its address.
 */
public class VideoVersion {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
