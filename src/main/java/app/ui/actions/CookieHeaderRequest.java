/*
 * A Volley string request that sends one COOKIE header built from the fragment's userId and
 * sessionId, which are read each time headers are requested.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.MainFragment;

import java.util.HashMap;
import java.util.Map;

public final class CookieHeaderRequest extends com.android.volley.toolbox.StringRequest {
    public final MainFragment fragment;

    public CookieHeaderRequest(String url, MainFragment mainFragment, CopiedLinkCallback listener, CopiedLinkCallback errorListener) {
        super(url, listener, errorListener);
        this.fragment = mainFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {

        // A fresh map is built per call, so later changes to the fragment's ids show up on later
        // calls; a null id is appended as the text null.
        Map<String, String> params = new HashMap<String, String>();

        StringBuilder cookie = new StringBuilder();
        MainFragment fragmentNew = this.fragment;
        params.put("COOKIE", cookie.append("ds_user_id=").append(fragmentNew.userId).append("; sessionid=").append(fragmentNew.sessionId).append(";").toString());
        return params;
    }
}
