/*
 * Flat account record with a string user id and several picture URL fields. convert builds one
 * from an InstaUser_Model, the counterpart of InstaUser_Model.convert, so the two types convert
 * into each other. A round trip keeps the username, both flags, the id, the name and the plain
 * picture URL. The high-resolution URL and the biography are lost.
 */
package free.video.downloader.statussaver.dp_download.models;

import androidx.annotation.Keep;

@Keep
public class User_Model {
    private String createdDate;
    private String description;
    private String dp;
    private String hd_dp;
    private String hd_dp2;
    /**
     * Separate from user_id; convert leaves it at 0.
     */
    private int id;
    private boolean is_private;
    private boolean is_verified;
    private String name;
    private String user_id;
    private String username;

    public static User_Model convert(InstaUser_Model model) {
        User_Model iModel = new User_Model();
        iModel.setUsername(model.getUsername());
        iModel.setIs_private(model.isIs_private());
        iModel.setIs_verified(model.isIs_verified());
        // Concatenating with "" turns pk 123 into "123", which Long.parseLong in InstaUser_Model
        // reads back as 123.
        iModel.setUser_id("" + model.getPk());
        iModel.setName(model.getFull_name());
        iModel.setDp(model.getProfile_pic_url());
        // hd_dp gets the same plain picture URL as dp. hd_dp2, description, id and createdDate are
        // not set.
        iModel.setHd_dp(model.getProfile_pic_url());
        return iModel;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public String getHd_dp() {
        return hd_dp;
    }

    public void setHd_dp(String hd_dp) {
        this.hd_dp = hd_dp;
    }

    public String getHd_dp2() {
        return hd_dp2;
    }

    public void setHd_dp2(String hd_dp2) {
        this.hd_dp2 = hd_dp2;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
