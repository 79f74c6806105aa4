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

    public String getId() { return id; }
    public String getUserName() { return userName; }
    public String getUrl() { return url; }
    public String getThumbnail() { return thumbnail; }
    public boolean isVideo() { return isVideo; }
}
