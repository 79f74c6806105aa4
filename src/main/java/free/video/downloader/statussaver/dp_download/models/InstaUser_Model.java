/*
 * Account record that Gson fills from search replies, with fields named after the reply's
 * snake_case keys. Through BannerView_Model it also carries display_type. It can be built from a
 * User_Model in two ways that copy different fields. The constructor takes the id, both
 * high-resolution picture URLs, the name and the description. convert takes the privacy and
 * verified flags and the plain picture URL instead.
 */
package free.video.downloader.statussaver.dp_download.models;

import androidx.annotation.Keep;

@Keep
public class InstaUser_Model extends BannerView_Model {

    public String username;

    public String biography;

    public String full_name;

    /**
     * Both User_Model conversions fill it with Long.parseLong of user_id, so "123" becomes 123,
     * while a null or non-numeric id throws NumberFormatException.
     */
    public long pk;

    public String profile_pic_url;

    public String profile_pic_id;

    public String profile_pic_url_hd;


    /**
     * The initializers run under Gson too, because Gson uses the no-argument constructor, so a
     * reply without these keys leaves them false.
     */
    public boolean is_private = false;

    public boolean is_verified = false;


    /**
     * Used by Gson and by convert, and it lets the field initializers run.
     */
    public InstaUser_Model() {

    }

    /**
     * Maps hd_dp to profile_pic_url and hd_dp2 to profile_pic_url_hd. is_private and is_verified
     * stay false.
     */
    public InstaUser_Model(User_Model user_model) {
        setPk(Long.parseLong(user_model.getUser_id()));
        setProfile_pic_url(user_model.getHd_dp());
        setProfile_pic_url_hd(user_model.getHd_dp2());
        setUsername(user_model.getUsername());
        setFull_name(user_model.getName());
        setBiography(user_model.getDescription());
    }

    /**
     * Unlike the constructor, this leaves profile_pic_url_hd and biography null and takes the
     * plain dp as the picture URL.
     */
    public static InstaUser_Model convert(User_Model model) {
        InstaUser_Model iModel = new InstaUser_Model();
        iModel.setUsername(model.getUsername());
        iModel.setIs_private(model.isIs_private());
        iModel.setIs_verified(model.isIs_verified());
        iModel.setPk(Long.parseLong(model.getUser_id()));
        iModel.setFull_name(model.getName());
        iModel.setProfile_pic_url(model.getDp());

        return iModel;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }


    public Friendship_status getFriendship_status() {
        return friendship_status;
    }

    public void setFriendship_status(Friendship_status friendship_status) {
        this.friendship_status = friendship_status;
    }

    /**
     * Gson fills private fields as well, so a "friendship_status" object in a reply lands here.
     */
    private Friendship_status friendship_status;

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public String getProfile_pic_id() {
        return profile_pic_id;
    }

    public void setProfile_pic_id(String profile_pic_id) {
        this.profile_pic_id = profile_pic_id;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public String getProfile_pic_url_hd() {
        return profile_pic_url_hd;
    }

    public void setProfile_pic_url_hd(String profile_pic_url_hd) {
        this.profile_pic_url_hd = profile_pic_url_hd;
    }


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    public boolean isIs_private() {
        return is_private;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public boolean isIs_verified() {
        return is_verified;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }


    /**
     * Relationship flags that Gson maps from keys of the same names; any flag absent from the
     * reply stays false.
     */
    public static class Friendship_status {

        private boolean following;
        private boolean incoming_request;
        private boolean is_bestie;
        private boolean is_private;
        private boolean outgoing_request;

        public boolean isFollowing() {
            return following;
        }

        public void setFollowing(boolean following) {
            this.following = following;
        }

        public boolean isIncoming_request() {
            return incoming_request;
        }

        public void setIncoming_request(boolean incoming_request) {
            this.incoming_request = incoming_request;
        }

        public boolean isIs_bestie() {
            return is_bestie;
        }

        public void setIs_bestie(boolean is_bestie) {
            this.is_bestie = is_bestie;
        }

        public boolean isIs_private() {
            return is_private;
        }

        public void setIs_private(boolean is_private) {
            this.is_private = is_private;
        }

        public boolean isOutgoing_request() {
            return outgoing_request;
        }

        public void setOutgoing_request(boolean outgoing_request) {
            this.outgoing_request = outgoing_request;
        }
    }
}
