package network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error side of the app's Volley requests; kind names the request (10: search suggestions). A
 * failed request is logged and its result holder keeps its last value.
 */
public final class RequestCallbacks implements Response.ErrorListener {
    public final int kind;

    public RequestCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("RequestCallbacks", "request " + this.kind + " failed: " + error);
    }
}
