/*
 * On any failure of the user-info request, whatever its kind or status code, this hands over to
 * requestUserLookup, the next source; the error itself is not reported.
 */
package app.core.common.base.dpdownload.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import free.video.downloader.statussaver.dp_download.activities.DPImageShow_Activity;

/** A failed user-info request moves on to the user lookup. */
public class UserInfoErrorListener implements Response.ErrorListener {
    public final DPImageShow_Activity activity;

    public UserInfoErrorListener(DPImageShow_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.requestUserLookup();
    }
}
