package app.core.common.base.dpdownload.callbacks;

import com.android.volley.Response;

import free.video.downloader.statussaver.dp_download.activities.DPImageShow_Activity;

import org.json.JSONObject;

/**
 * Answer of the profile request sent with the stored cookies. The picture address is looked up in the answer
 * (the HD one first); with one found it is shown, otherwise the next source is asked
 * (requestUserInfo).
 */
public class CookieProfileResponseListener implements Response.Listener<String> {
    public final DPImageShow_Activity activity;

    public CookieProfileResponseListener(DPImageShow_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        String url = "";
        try {
            url = ProfileResponseListener.pictureOf(new JSONObject(response));
        } catch (Exception ignored) {
        }
        if (url.isEmpty()) {
            activity.requestUserInfo();
        } else {
            activity.handleProfilePic(url);
        }
    }

}
