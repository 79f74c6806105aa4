package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "user_detail" of a user's detail response: the user. user may be null.
 */
public class Model_UserDetail implements Serializable {
    @SerializedName("user")
    private Model_Owner user;

    public Model_Owner getUser() { return this.user; }
    public void setUser(Model_Owner user) { this.user = user; }
}
