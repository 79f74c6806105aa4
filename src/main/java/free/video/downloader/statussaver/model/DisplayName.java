package free.video.downloader.statussaver.model;

/**
 * Gson model of the "displayName" object of an IMDb playback URL; value is the quality label
 * ("SD", "480p", ...).
 */
public class DisplayName {
    private String value;

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
