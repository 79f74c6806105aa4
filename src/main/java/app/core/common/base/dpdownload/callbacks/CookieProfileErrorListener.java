package app.core.common.base.dpdownload.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import free.video.downloader.statussaver.dp_download.activities.DPImageShow_Activity;

/** A failed profile request with cookies moves on to the next source (requestUserInfo). */
public class CookieProfileErrorListener implements Response.ErrorListener {
    public final DPImageShow_Activity activity;

    public CookieProfileErrorListener(DPImageShow_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.requestUserInfo();
    }
}
