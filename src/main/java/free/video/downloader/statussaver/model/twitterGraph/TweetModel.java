package free.video.downloader.statussaver.model.twitterGraph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A tweet as the X (Twitter) detail request reads it: author, text and the media list, which
 * Gson fills from the tweet's "extended_entities.media" array.
 */
public class TweetModel implements Serializable {
    public String username;
    public String profilePicUrl;
    public String fullText;
    public List<MediaModel> mediaModels;

    public TweetModel(String username, String profilePicUrl, String fullText) {
        this.username = username;
        this.profilePicUrl = profilePicUrl;
        this.fullText = fullText;
    }

    /** One media item of a tweet: a photo, a video or an animated gif. */
    public static class MediaModel implements Serializable {
        @SerializedName("type")
        public MediaType type;
        @SerializedName("media_url_https")
        public String mediaUrl;
        @SerializedName("video_info")
        public VideoInfo videoInfo;

        public enum MediaType {
            photo,
            video,
            animated_gif
        }

        /** The streams of a video or gif. */
        public static class VideoInfo implements Serializable {
            @SerializedName("variants")
            public List<VideoModel> videoModels;
        }

        /** One stream of a video: its bitrate, MIME type and address. */
        public static class VideoModel implements Serializable {
            @SerializedName("bitrate")
            public long bitrate;
            @SerializedName("content_type")
            public String contentType;
            @SerializedName("url")
            public String url;
        }
    }
}
