package A5;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the app's Volley requests; kind names the request for the log:
 * 1: the Instagram post request of the browser's page bridge (InstagramWebBridge.loadUrlContent).
 * The request's screen keeps its loading state; the failure is only logged.
 */
public final class ErrorHandler implements Response.ErrorListener {
    private static final String TAG = "ErrorHandler";
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String what = this.kind == 1 ? "instagram post request" : "request " + this.kind;
        Log.e(TAG, what + " failed: " + (error != null ? error.getMessage() : null), error);
    }
}
