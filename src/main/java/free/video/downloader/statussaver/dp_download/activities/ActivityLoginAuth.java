/*
 * Web login and logout for Instagram in a WebView. onCreate clears all cookies and opens the login
 * page, and the page client acts when each page finishes. In login mode, a page whose cookies
 * include sessionid, csrftoken and ds_user_id causes those values to be stored in AppPrefs and in
 * the default preference "pull", then returns RESULT_OK. In logout mode, which the intent selects
 * with the LogIn extra set to false, the first finished page that has cookies wipes them and
 * empties "pull". Either way the activity then finishes.
 */
package free.video.downloader.statussaver.dp_download.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.dp_download.utils.LollipopFixedWebView;

import app.core.common.base.dpdownload.callbacks.CookieRemovalCallback;
import app.ads.AppPrefs;

public class ActivityLoginAuth extends AppCompatActivity {
    public static final int defaultResult = 0;
    public LollipopFixedWebView webView;
    /**
     * Overwritten in onCreate from the "LogIn" extra. When the extra is missing it stays true,
     * which means login.
     */
    public boolean loginMode = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        this.webView = (LollipopFixedWebView) findViewById(R.id.activity_auth_webview);
        this.loginMode = getIntent().getBooleanExtra("LogIn", true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new InstaLoginWebViewClient());
        // API 22 and up clear cookies asynchronously and flush them. Older versions go through the
        // CookieSyncManager start/remove/stop/sync sequence instead.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
        // Lets this WebView accept third-party cookies so the login flow can set them.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        this.webView.loadUrl("https://www.instagram.com/accounts/login/");
    }

    public class InstaLoginWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String Url, Bitmap favicon) {
            super.onPageStarted(view, Url, favicon);
            try {
                if (Url.contains("instagram.com/accounts/login")) {
                    // In login mode, clear cookies left over when the login page opens
                    if (CookieManager.getInstance().getCookie(Url) != null) {
                        if (ActivityLoginAuth.this.loginMode) {
                            // Removal is asynchronous, and the callback object receives the
                            // result.
                            CookieManager.getInstance().removeAllCookies(CookieRemovalCallback.INSTANCE);
                        } else {
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Pages with no cookies for their URL are ignored, so the WebView just stays open.
            if (CookieManager.getInstance().getCookie(url) != null) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ActivityLoginAuth.this.getBaseContext());
                if (ActivityLoginAuth.this.loginMode) {
                    try {
                        // Each lookup re-reads the full cookie string for the URL.
                        String session_id = findCookieValue(url, "sessionid");
                        String csrf = findCookieValue(url, "csrftoken");
                        String ds_user_id = findCookieValue(url, "ds_user_id");
                        // Login counts as complete only when all three cookies exist. For example,
                        // a page that has set csrftoken but not yet sessionid returns here and
                        // waits for the next page to finish.
                        if ((session_id == null) || csrf == null || ds_user_id == null) {
                            return;
                        }
                        // Five separate asynchronous edits store the raw cookie header, the three
                        // values and a logged-in flag.
                        AppPrefs.getInstance(ActivityLoginAuth.this).prefs.edit().putString("Cookies", CookieManager.getInstance().getCookie(url)).apply();
                        AppPrefs.getInstance(ActivityLoginAuth.this).prefs.edit().putString("csrf", csrf).apply();
                        AppPrefs.getInstance(ActivityLoginAuth.this).prefs.edit().putString("session_id", session_id).apply();
                        AppPrefs.getInstance(ActivityLoginAuth.this).prefs.edit().putString("user_id", ds_user_id).apply();
                        AppPrefs.getInstance(ActivityLoginAuth.this).prefs.edit().putBoolean("IsInstaLogin", true).apply();
                        // "pull" gets a two-cookie header string such as "ds_user_id=42;
                        // sessionid=abc;". It is committed synchronously, so a reader that runs
                        // right after this activity finishes sees the value.
                        preferences.edit().putString("pull", "ds_user_id=" + ds_user_id + "; sessionid=" + session_id + ";").commit();
                        Toast.makeText(ActivityLoginAuth.this, "You have logged in instagram now.", 0).show();
                        ActivityLoginAuth.this.webView.destroy();
                        Intent loggedIn = new Intent();
                        loggedIn.putExtra("result", "result");
                        // -1 is RESULT_OK, sent with a "result" extra to the activity that started
                        // this one.
                        ActivityLoginAuth.this.setResult(-1, loggedIn);
                        ActivityLoginAuth.this.finish();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Logout mode: drop all cookies and the stored session
                CookieSyncManager.createInstance(ActivityLoginAuth.this);
                // Runs only in logout mode, on the first finished page that has cookies.
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.setAcceptCookie(true);
                Toast.makeText(ActivityLoginAuth.this, "از اینستاگرام خارج شدید.", 0).show();
                // Emptying "pull" makes other screens treat the user as logged out.
                preferences.edit().putString("pull", "").commit();
                ActivityLoginAuth.this.finish();
            }
        }

        /**
         * Splits the cookie header on ";" and returns the text after the first "=" in the first
         * segment that contains the key anywhere. For "a=1; sessionid=abc", key "sessionid" gives
         * "abc". If the matching segment has no "=", indexing [1] throws, and onPageFinished
         * catches that.
         */
        public String findCookieValue(String url, String key) {
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie == null || cookie.isEmpty()) {
                return null;
            }
            for (String s : cookie.split(";")) {
                if (s.contains(key)) {
                    return s.split("=")[1];
                }
            }
            return null;
        }
    }

    @Override
    public void onDestroy() {
        ((ViewGroup) this.webView.getParent()).removeView(this.webView);
        // Detaches the view from its parent before destroying it.
        this.webView.destroy();
        super.onDestroy();
    }
}
