/*
 * Gson-filled holder for one media of a carousel post, read from Item.carousel_media. media_type
 * picks whether image_versions2 or video_versions holds the addresses, and the other field may
 * stay null.
 */
package free.video.downloader.statussaver.model.instaPostItemModel;

import java.util.List;

/**
 * One media of a carousel post: media_type 1 is an image (image_versions2), 2 a video
 * (video_versions).
 */
public class CarouselMediaItem {
    /**
     * Boxed, so it stays null when the JSON has no media_type.
     */
    private Integer media_type;
    private ImageVersions2 image_versions2;
    private List<VideoVersion> video_versions;

    public Integer getMedia_type() { return media_type; }
    public void setMedia_type(Integer media_type) { this.media_type = media_type; }
    public ImageVersions2 getImage_versions2() { return image_versions2; }
    public void setImage_versions2(ImageVersions2 image_versions2) { this.image_versions2 = image_versions2; }
    public List<VideoVersion> getVideo_versions() { return video_versions; }
    public void setVideo_versions(List<VideoVersion> video_versions) { this.video_versions = video_versions; }
}
