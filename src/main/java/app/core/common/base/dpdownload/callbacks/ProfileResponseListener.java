package app.core.common.base.dpdownload.callbacks;

import com.android.volley.Response;

import free.video.downloader.statussaver.dp_download.activities.DPImageShow_Activity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of the profile request without cookies. The picture address is looked up in the answer
 * (the HD one first); with one found it is shown, otherwise the next source is asked
 * (requestUserInfo). pictureOf and lookupPicture are shared by the other response listeners.
 */
public class ProfileResponseListener implements Response.Listener<String> {
    public final DPImageShow_Activity activity;

    public ProfileResponseListener(DPImageShow_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        String url = "";
        try {
            url = pictureOf(new JSONObject(response));
        } catch (Exception ignored) {
        }
        if (url.isEmpty()) {
            activity.requestUserInfo();
        } else {
            activity.handleProfilePic(url);
        }
    }

    /** The picture address of a profile answer ("user" object or the root), "" when it has none. */
    public static String pictureOf(JSONObject root) {
        JSONObject user = root.optJSONObject("user");
        if (user == null) {
            JSONObject graph = root.optJSONObject("graphql");
            user = graph != null ? graph.optJSONObject("user") : root;
        }
        JSONObject hd = user.optJSONObject("hd_profile_pic_url_info");
        if (hd != null && !hd.optString("url").isEmpty()) {
            return hd.optString("url");
        }
        if (!user.optString("profile_pic_url_hd").isEmpty()) {
            return user.optString("profile_pic_url_hd");
        }
        return user.optString("profile_pic_url", "");
    }

    /** The picture of the entry for username in a search answer ("users" list), "" when absent. */
    public static String lookupPicture(JSONObject root, String username) {
        JSONArray users = root.optJSONArray("users");
        if (users == null) {
            return pictureOf(root);
        }
        for (int i = 0; i < users.length(); i++) {
            JSONObject entry = users.optJSONObject(i);
            JSONObject user = entry == null ? null : entry.optJSONObject("user");
            if (user != null && user.optString("username").equals(username)) {
                return pictureOf(user);
            }
        }
        return "";
    }
}
