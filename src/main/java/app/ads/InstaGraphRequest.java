package app.ads;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.ui.actions.BrowserFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * GET of an Instagram post's data for the browser's page bridge (InstagramWebBridge.loadUrlContent),
 * sent with the signed-in session of the browser (BrowserFragment.dsUserId / sessionId, the cookies
 * SessionCookieCoroutine reads), as the main screen's CookieHeaderRequest does.
 */
public final class InstaGraphRequest extends StringRequest {

    public InstaGraphRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("COOKIE", "ds_user_id=" + BrowserFragment.dsUserId + "; sessionid=" + BrowserFragment.sessionId + ";");
        return headers;
    }
}
