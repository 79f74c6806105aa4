/*
 * Stores one profile as three Strings, an id, a display name and a url, with a getter and setter
 * each and no checks. Because the id is a String, ids compare with equals, not ==.
 */
package free.video.downloader.statussaver.model;

public class ProfileDataModel {
    public String id;
    public String profile_name;
    public String profile_url;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProfile_url() {
        return this.profile_url;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }

    public String getProfile_name() {
        return this.profile_name;
    }

    public void setProfile_name(String profile_name) {
        this.profile_name = profile_name;
    }
}
