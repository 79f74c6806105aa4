/*
 * Holds only the high-resolution profile picture URL.
 */
package free.video.downloader.statussaver.model;

public class User_Model {
    public String profile_pic_url_hd;

    /**
     * Returns profile_pic_url_hd despite the shorter getter name.
     */
    public String getProfile_url() {
        return this.profile_pic_url_hd;
    }
}
