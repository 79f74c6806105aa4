// Hand-on class: the compiled name under which the DP screens reach Volley's request queue.
// o(context) gives the one app-wide queue (Volley.newRequestQueue on the application context),
// a(request) adds a request to it.
package f.n;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class a {
    private static a instance;
    private final RequestQueue queue;

    private a(Context context) {
        this.queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized a o(Context context) {
        if (instance == null) {
            instance = new a(context);
        }
        return instance;
    }

    public <T> Request<T> a(Request<T> request) {
        return queue.add(request);
    }
}
