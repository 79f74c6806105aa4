package free.video.downloader.statussaver.model;

/**
 * One frame of a DP creator category; preview is the address of its picture.
 */
public class DpCreatorImage {
    private String preview;

    public DpCreatorImage() {
    }

    public DpCreatorImage(String preview) {
        this.preview = preview;
    }

    public String getPreview() { return preview; }
    public void setPreview(String preview) { this.preview = preview; }
}
