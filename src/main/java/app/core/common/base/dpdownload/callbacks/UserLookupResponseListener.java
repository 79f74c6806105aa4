package app.core.common.base.dpdownload.callbacks;

import com.android.volley.Response;

import free.video.downloader.statussaver.dp_download.activities.DPImageShow_Activity;

import org.json.JSONObject;

/**
 * Answer of the user lookup, the last source: the picture of the matching user name is shown;
 * none found hands "" to handleProfilePic, which asks the user to log in.
 */
public class UserLookupResponseListener implements Response.Listener<JSONObject> {
    public final DPImageShow_Activity activity;

    public UserLookupResponseListener(DPImageShow_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        String url = "";
        try {
            url = ProfileResponseListener.lookupPicture(response, activity.user.username);
        } catch (Exception ignored) {
        }
        activity.handleProfilePic(url);
    }
}
