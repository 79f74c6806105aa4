/*
 * Groups three parts of a profile reply under the keys "feed", "reel_feed" and "user_detail". The
 * feed arrives only by deserialization since it has no setter, while the reel feed and user detail
 * can also be set afterwards. Any part absent from the JSON stays null.
 */
package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Full_Detail_Model implements Serializable {
    @SerializedName("feed")
    private Model_Feed feed;
    @SerializedName("reel_feed")
    private Model_ReelFeed reel_feed;
    @SerializedName("user_detail")
    private Model_UserDetail user_detail;

    public void setReel_feed(Model_ReelFeed reel_feed) {
        this.reel_feed = reel_feed;
    }

    public void setUser_detail(Model_UserDetail user_detail) {
        this.user_detail = user_detail;
    }

    public Model_Feed getFeed() {
        return this.feed;
    }

    public Model_ReelFeed getReel_feed() {
        return this.reel_feed;
    }

    public Model_UserDetail getUser_detail() {
        return this.user_detail;
    }
}
