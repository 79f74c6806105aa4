package app.helper;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.download.Downloader;
import app.network.SourceResponse;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The Facebook screen's page fetcher: a GET with the browser's user agent and the cookies that
 * the in-app browser (and the Facebook sign-in) left for the site, so that pages answer as they
 * would in the browser.
 */
public final class DownloadHelper implements Downloader {
    /** Used when the system WebView cannot tell its user agent. */
    private static final String FALLBACK_USER_AGENT =
            "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36";

    private final Context context;
    private final OkHttpClient client;
    private String userAgent;

    public DownloadHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .followRedirects(true)
                .build();
    }

    private String userAgent() {
        if (userAgent == null) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException e) {
                userAgent = FALLBACK_USER_AGENT;
            }
            if (userAgent == null || userAgent.isEmpty()) {
                userAgent = FALLBACK_USER_AGENT;
            }
        }
        return userAgent;
    }

    private static String cookiesFor(String url) {
        try {
            return CookieManager.getInstance().getCookie(url);
        } catch (RuntimeException e) {
            // No WebView on this device: the request goes without cookies.
            return null;
        }
    }

    @Override
    public SourceResponse fetchPage(String url) throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .header("User-Agent", userAgent())
                .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8")
                .header("Accept-Language", "en-US,en;q=0.9");
        String cookies = cookiesFor(url);
        if (cookies != null && !cookies.isEmpty()) {
            builder.header("Cookie", cookies);
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            return new SourceResponse(response.code(), body != null ? body.string() : "");
        }
    }
}
