package app.core.common.base.dpdownload.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import free.video.downloader.statussaver.dp_download.activities.DPImageShow_Activity;

/** A failed user lookup ends the chain: handleProfilePic("") asks the user to log in. */
public class UserLookupErrorListener implements Response.ErrorListener {
    public final DPImageShow_Activity activity;

    public UserLookupErrorListener(DPImageShow_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handleProfilePic("");
    }
}
