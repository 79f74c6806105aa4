package free.video.downloader.statussaver.model.instaModelGraph;

/**
 * The "graphql" object of a PostModel; it holds the post as shortcode_media.
 */
public class Graphql {
    private ShortcodeMedia shortcode_media;

    public ShortcodeMedia getShortcode_media() { return shortcode_media; }
    public void setShortcode_media(ShortcodeMedia shortcode_media) { this.shortcode_media = shortcode_media; }
}
