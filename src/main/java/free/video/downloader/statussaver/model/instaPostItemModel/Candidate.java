package free.video.downloader.statussaver.model.instaPostItemModel;

/**
 * One size of an image: its address.
 */
public class Candidate {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
