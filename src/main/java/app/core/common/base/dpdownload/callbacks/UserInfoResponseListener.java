/*
 * Handles the user-info answer that Volley has already parsed as JSON. pictureOf picks the picture
 * address, and the result decides between showing the picture and asking the user lookup.
 */
package app.core.common.base.dpdownload.callbacks;

import com.android.volley.Response;

import free.video.downloader.statussaver.dp_download.activities.DPImageShow_Activity;

import org.json.JSONObject;

/** Answer of the user-info request: shows the picture it names, else asks the user lookup. */
public class UserInfoResponseListener implements Response.Listener<JSONObject> {
    public final DPImageShow_Activity activity;

    public UserInfoResponseListener(DPImageShow_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        String url = "";
        // pictureOf can throw on an unexpected answer shape; url then stays "", so that answer
        // counts as one with no picture.
        try {
            url = ProfileResponseListener.pictureOf(response);
        } catch (Exception ignored) {
        }
        if (url.isEmpty()) {
            activity.requestUserLookup();
        } else {
            activity.handleProfilePic(url);
        }
    }
}
