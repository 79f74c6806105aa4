package app.core.common.base.dpdownload.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import free.video.downloader.statussaver.dp_download.activities.DPImageShow_Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Profile request of the picture screen when no log-in is stored: a plain string request with
 * the client headers of the search requests and no cookie.
 */
public class ProfileRequest extends StringRequest {
    public final DPImageShow_Activity activity;

    public ProfileRequest(DPImageShow_Activity activity, int method, String url,
                          Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", String.format("Instagram 155.0.0.37.107 Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)", "23", "6.0.1", "samsung", "SM-G935F"));
        headers.put("Charset", "UTF-8");
        headers.put("Accept", "application/json");
        return headers;
    }
}
