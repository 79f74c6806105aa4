package free.video.downloader.statussaver.model.fbDownloader;

import java.io.Serializable;

/**
 * A saved story as the stories store keeps it (as JSON, through Gson): its id, owner, media
 * address and preview.
 */
public class ModelFacebookStory implements Serializable {
    public String id;
    public String userName;
    public String url;
    public String thumbnail;
    public boolean isVideo;
    /** The owner's profile picture and display name (the story header row, MultiViewAdapter mode 3). */
    public String dp;
    public String name;

    public String getId() { return id; }
    public String getUserName() { return userName; }
    public String getUrl() { return url; }
    public String getThumbnail() { return thumbnail; }
    public boolean isVideo() { return isVideo; }
}
