/*
 * Sits under the "graphql" key of Model_Response and holds a "shortcode_media" post and a "user"
 * object. The user is a model-package User_Model read through getUser_media, which exposes only
 * its high-resolution profile picture URL.
 */
package free.video.downloader.statussaver.story;

import free.video.downloader.statussaver.model.User_Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_Graphql implements Serializable {
    @SerializedName("shortcode_media")
    private Model_ShortcodeMedia shortcode_media;
    /**
     * model_user is public and has no setter, unlike shortcode_media.
     */
    @SerializedName("user")
    public User_Model model_user;

    public Model_ShortcodeMedia getShortcode_media() {
        return this.shortcode_media;
    }

    public void setShortcode_media(Model_ShortcodeMedia shortcode_media) {
        this.shortcode_media = shortcode_media;
    }

    public User_Model getUser_media() {
        return this.model_user;
    }
}
