/*
 * Serializable value object that carries one X (Twitter) post from fetching to the preview sheet.
 * Callers build it through the masked constructor, which resets chosen arguments to zero or null
 * and then hands every value to the full constructor. Only the full constructor guarantees that
 * imageList and videoStreams start non-null. After that, all state sits in plain fields behind
 * getters and setters, and the setters store whatever they get, so setImageList(null) or
 * setVideoStreams(null) leaves that list null.
 */
package free.video.downloader.statussaver.model.twitterGraph;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A post fetched from X (Twitter) for the preview sheet: who posted it, its text, its images
 * and video streams. type says what it holds (0 images, 1 videos, 2 mixed, 5 gif).
 */
public class Post implements Serializable {
    /**
     * id and timestamp are longs; the masked constructor sets them to 0L when their bits (1 and
     * 32) are set.
     */
    private long id;
    private String url;
    private String username;
    private String profilePic;
    /**
     * Kind of media held, using the codes in the class comment; it is stored as given and not
     * derived from imageCount or videoCount.
     */
    private int type;
    private long timestamp;
    private int status;
    private int imageCount;
    private int videoCount;
    private String content;
    private String displayUrl;
    /**
     * Held as text, not a boolean; isGif() returns this text unchanged.
     */
    private String isGif;
    private String thumbnail;
    private String title;
    private String source;
    private List<String> imageList;
    private List<VideoStream> videoStreams;

    public Post(long id, String url, String username, String profilePic, int type, long timestamp, int status,
                int imageCount, int videoCount, String content, String displayUrl, String isGif, String thumbnail,
                String title, String source, List<String> imageList, List<VideoStream> videoStreams) {
        this.id = id;
        this.url = url;
        this.username = username;
        this.profilePic = profilePic;
        this.type = type;
        this.timestamp = timestamp;
        this.status = status;
        this.imageCount = imageCount;
        this.videoCount = videoCount;
        this.content = content;
        this.displayUrl = displayUrl;
        this.isGif = isGif;
        this.thumbnail = thumbnail;
        this.title = title;
        this.source = source;
        // Null lists become new empty ArrayLists, so getImageList() and getVideoStreams() return
        // non-null until a setter stores null. A non-null list is kept by reference, not copied.
        this.imageList = imageList != null ? imageList : new ArrayList<>();
        this.videoStreams = videoStreams != null ? videoStreams : new ArrayList<>();
    }

    /**
     * The form callers use: the values, then a mask of those left at their defaults (bit n for
     * value n + 1; numbers 0, text null, lists empty) and an unused marker.
     */
    public Post(long id, String url, String username, String profilePic, int type, long timestamp, int status,
                int imageCount, int videoCount, String content, String displayUrl, String isGif, String thumbnail,
                String title, String source, List<String> imageList, List<VideoStream> videoStreams,
                int defaults, Object marker) {
        // Each bit set in defaults replaces its argument before delegation. For example, defaults
        // = 32768 | 512 = 33280 turns content into null and imageList into null, and the full
        // constructor then replaces that null list with an empty one. Every other argument passes
        // through as given, and marker is never read.
        this((defaults & 1) != 0 ? 0L : id, (defaults & 2) != 0 ? null : url, (defaults & 4) != 0 ? null : username,
                (defaults & 8) != 0 ? null : profilePic, (defaults & 16) != 0 ? 0 : type,
                (defaults & 32) != 0 ? 0L : timestamp, (defaults & 64) != 0 ? 0 : status,
                (defaults & 128) != 0 ? 0 : imageCount, (defaults & 256) != 0 ? 0 : videoCount,
                (defaults & 512) != 0 ? null : content, (defaults & 1024) != 0 ? null : displayUrl,
                (defaults & 2048) != 0 ? null : isGif, (defaults & 4096) != 0 ? null : thumbnail,
                (defaults & 8192) != 0 ? null : title, (defaults & 16384) != 0 ? null : source,
                (defaults & 32768) != 0 ? null : imageList, (defaults & 65536) != 0 ? null : videoStreams);
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getProfilePic() { return profilePic; }
    public void setProfilePic(String profilePic) { this.profilePic = profilePic; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getImageCount() { return imageCount; }
    public void setImageCount(int imageCount) { this.imageCount = imageCount; }
    public int getVideoCount() { return videoCount; }
    public void setVideoCount(int videoCount) { this.videoCount = videoCount; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDisplayUrl() { return displayUrl; }
    public void setDisplayUrl(String displayUrl) { this.displayUrl = displayUrl; }
    public String isGif() { return isGif; }
    public void setGif(String isGif) { this.isGif = isGif; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public List<String> getImageList() { return imageList; }
    public void setImageList(List<String> imageList) { this.imageList = imageList; }
    public List<VideoStream> getVideoStreams() { return videoStreams; }
    public void setVideoStreams(List<VideoStream> videoStreams) { this.videoStreams = videoStreams; }
}
