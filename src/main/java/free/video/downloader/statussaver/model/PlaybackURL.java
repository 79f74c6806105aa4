package free.video.downloader.statussaver.model;

/**
 * Gson model of one entry of an IMDb trailer's "playbackURLs" array: the stream address and its
 * quality label.
 */
public class PlaybackURL {
    private DisplayName displayName;
    private String url;

    public DisplayName getDisplayName() { return displayName; }
    public void setDisplayName(DisplayName displayName) { this.displayName = displayName; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
