package free.video.downloader.statussaver.model;

/**
 * What one IMDb page yields: its playback URLs and the thumbnail address.
 */
public class Imdb {
    private final PlayBack playBack;
    private final String thumbnail;

    public Imdb(PlayBack playBack, String thumbnail) {
        this.playBack = playBack;
        this.thumbnail = thumbnail;
    }

    public PlayBack getPlayBack() { return playBack; }
    public String getThumbnail() { return thumbnail; }
}
