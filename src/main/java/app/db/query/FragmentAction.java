package app.db.query;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ads.StoriesStore;
import app.tasks.TaskExecutor;
import free.video.downloader.statussaver.xTwitter.TwitterCredentials;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/*
 * Base of the app's GraphQL requests to the X (Twitter) web API. A subclass builds the request
 * body ("variables" and "features") and parses the JSON answer that start() leaves in response.
 * start() sends the request off the main thread, as a GET with both objects URL-encoded, signed
 * with the signed-in user's cookie and csrf token (TwitterCredentials); then, on the main thread,
 * androidx.work.e_2 kind 16 hands the request to the screen that asked (adRunnable holds its
 * activity, link and fragment). A failed request leaves response null and the error in error.
 *
 * The address is a setting: the preference "xGraphqlBaseUrl" in StoriesStore.prefs, else
 * DEFAULT_BASE_URL; a test points it at a local server (http://127.0.0.1:port/...).
 */
public abstract class FragmentAction {
    public static final String DEFAULT_BASE_URL = "https://x.com/i/api/graphql/";
    public static final String PREF_BASE_URL = "xGraphqlBaseUrl";
    private static final String TAG = "FragmentAction";

    public final Object adRunnable;
    public Object response;
    public Exception error;

    public FragmentAction(Object adRunnable) {
        this.adRunnable = adRunnable;
    }

    public abstract void parseResponse() throws Exception;

    public abstract JSONObject buildRequestBody() throws Exception;

    /** The operation's path under the base address. */
    public abstract String operationPath();

    public static String baseUrl() {
        SharedPreferences prefs = StoriesStore.prefs;
        String configured = prefs != null ? prefs.getString(PREF_BASE_URL, null) : null;
        return configured == null || configured.isEmpty() ? DEFAULT_BASE_URL : configured;
    }

    /** Sends the request in the background, parses the answer, then reports on the main thread. */
    public final void start() {
        TaskExecutor.run(this, (Function1<Object, Object>) context -> {
            try {
                JSONObject body = buildRequestBody();
                this.response = fetch(body);
                parseResponse();
            } catch (Exception e) {
                Log.w(TAG, "GraphQL request failed", e);
                this.error = e;
            }
            new Handler(Looper.getMainLooper()).post(new androidx.work.e_2(this, 16));
            return null;
        });
    }

    private JSONObject fetch(JSONObject body) throws Exception {
        Uri.Builder uri = Uri.parse(baseUrl() + operationPath()).buildUpon();
        if (body.has("variables")) {
            uri.appendQueryParameter("variables", body.getJSONObject("variables").toString());
        }
        if (body.has("features")) {
            uri.appendQueryParameter("features", body.getJSONObject("features").toString());
        }
        TwitterCredentials credentials = TwitterCredentials.instance;
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Cookie", credentials.cookie);
            connection.setRequestProperty("x-csrf-token", credentials.csrfToken);
            connection.setRequestProperty("x-twitter-auth-type", "OAuth2Session");
            connection.setRequestProperty("x-twitter-active-user", "yes");
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IllegalStateException("HTTP " + code + " from " + uri.build().getPath());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return new JSONObject(out.toString("UTF-8"));
            }
        } finally {
            connection.disconnect();
        }
    }
}
