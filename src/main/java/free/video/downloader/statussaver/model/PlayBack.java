package free.video.downloader.statussaver.model;

import java.util.List;

/**
 * Gson model of {"playbackURLs":[...]} cut out of an IMDb page's __NEXT_DATA__ script.
 */
public class PlayBack {
    private List<PlaybackURL> playbackURLs;

    public List<PlaybackURL> getPlaybackURLs() { return playbackURLs; }
    public void setPlaybackURLs(List<PlaybackURL> playbackURLs) { this.playbackURLs = playbackURLs; }
}
