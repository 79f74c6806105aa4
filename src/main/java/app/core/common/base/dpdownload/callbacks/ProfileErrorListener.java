package app.core.common.base.dpdownload.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import free.video.downloader.statussaver.dp_download.activities.DPImageShow_Activity;

/** A failed profile request without cookies moves on to the next source (requestUserInfo). */
public class ProfileErrorListener implements Response.ErrorListener {
    public final DPImageShow_Activity activity;

    public ProfileErrorListener(DPImageShow_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.requestUserInfo();
    }
}
