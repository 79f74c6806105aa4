package free.video.downloader.statussaver.model;

/**
 * One progressive stream of a Dailymotion master playlist: the page it came from, the stream
 * address, its name (NAME), its resolution (RESOLUTION) and its bandwidth (BANDWIDTH, null when
 * not a number). The loader rewrites videoName into the file name.
 */
public class DailymotionUrlDetails {
    private final String pageHtml;
    private final String videoLink;
    private String videoName;
    private final String quality;
    private final Long bandwidth;

    public DailymotionUrlDetails(String pageHtml, String videoLink, String videoName, String quality, Long bandwidth) {
        this.pageHtml = pageHtml;
        this.videoLink = videoLink;
        this.videoName = videoName;
        this.quality = quality;
        this.bandwidth = bandwidth;
    }

    public String getPageHtml() { return pageHtml; }
    public String getVideoLink() { return videoLink; }
    public String getVideoName() { return videoName; }
    public void setVideoName(String videoName) { this.videoName = videoName; }
    public String getQuality() { return quality; }
    public Long getBandwidth() { return bandwidth; }
}
