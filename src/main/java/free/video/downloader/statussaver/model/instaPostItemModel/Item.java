/*
 * Gson-filled holder for one post of NewPostModel.items. A reader checks carousel_media_count
 * first; when it is positive, it walks carousel_media, where each CarouselMediaItem has its own
 * media_type. Otherwise it reads media_type with the post's own image_versions2 or video_versions.
 */
package free.video.downloader.statussaver.model.instaPostItemModel;

import java.util.List;

/**
 * One post of a NewPostModel: media_type 1 is an image, 2 a video; a positive
 * carousel_media_count means its media are in carousel_media instead.
 */
public class Item {
    /**
     * Primitive int, so a post without this field reads as 0, which by the class rule means it is
     * not a carousel.
     */
    private int carousel_media_count;
    private List<CarouselMediaItem> carousel_media;
    /**
     * Boxed, unlike the count, so a missing media_type is null rather than 0.
     */
    private Integer media_type;
    private ImageVersions2 image_versions2;
    private List<VideoVersion> video_versions;

    public int getCarousel_media_count() { return carousel_media_count; }
    public void setCarousel_media_count(int carousel_media_count) { this.carousel_media_count = carousel_media_count; }
    public List<CarouselMediaItem> getCarousel_media() { return carousel_media; }
    public void setCarousel_media(List<CarouselMediaItem> carousel_media) { this.carousel_media = carousel_media; }
    public Integer getMedia_type() { return media_type; }
    public void setMedia_type(Integer media_type) { this.media_type = media_type; }
    public ImageVersions2 getImage_versions2() { return image_versions2; }
    public void setImage_versions2(ImageVersions2 image_versions2) { this.image_versions2 = image_versions2; }
    public List<VideoVersion> getVideo_versions() { return video_versions; }
    public void setVideo_versions(List<VideoVersion> video_versions) { this.video_versions = video_versions; }
}
