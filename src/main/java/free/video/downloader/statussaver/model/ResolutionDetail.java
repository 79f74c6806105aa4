package free.video.downloader.statussaver.model;

import java.io.Serializable;

/**
 * One quality of a Facebook video: the stream's address and its label (for example "HD").
 */
public class ResolutionDetail implements Serializable {
    private String videoQualityURL;
    private String FBQualityLabel;

    public ResolutionDetail(String videoQualityURL, String FBQualityLabel) {
        this.videoQualityURL = videoQualityURL;
        this.FBQualityLabel = FBQualityLabel;
    }

    public String getVideoQualityURL() { return videoQualityURL; }
    public void setVideoQualityURL(String videoQualityURL) { this.videoQualityURL = videoQualityURL; }
    public String getFBQualityLabel() { return FBQualityLabel; }
    public void setFBQualityLabel(String FBQualityLabel) { this.FBQualityLabel = FBQualityLabel; }
}
