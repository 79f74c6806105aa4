/*
 * Carries one gallery entry: an id, image, video and thumbnail strings and a flag telling whether
 * the entry is a video. It implements Serializable, and all its fields are Strings and a boolean,
 * which serialize directly. No serialVersionUID is declared, so the stream identity is computed
 * from the class shape, and adding or renaming fields makes older serialized instances unreadable.
 */
package free.video.downloader.statussaver.model;

import java.io.Serializable;

public class Full_ImageViewModel implements Serializable {
    private String Str_ImageUrl;
    private String Str_Thumbnail;
    private String Str_VideoUrl;
    private String Str_id;
    private boolean is_Video;

    public String getId() {
        return this.Str_id;
    }

    public void setId(String Id) {
        this.Str_id = Id;
    }

    public String getImageUrl() {
        return this.Str_ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.Str_ImageUrl = ImageUrl;
    }

    public String getVideoUrl() {
        return this.Str_VideoUrl;
    }

    public void setVideoUrl(String Video_Url) {
        this.Str_VideoUrl = Video_Url;
    }

    public String getThumbnail() {
        return this.Str_Thumbnail;
    }

    public void setThumbnail(String Thumbnail) {
        this.Str_Thumbnail = Thumbnail;
    }

    /**
     * The flag is only returned as stored, not derived from whether a video url is set, so callers
     * keep the two consistent.
     */
    public boolean isVideo() {
        return this.is_Video;
    }

    public void setVideo(boolean is_Video) {
        this.is_Video = is_Video;
    }
}
