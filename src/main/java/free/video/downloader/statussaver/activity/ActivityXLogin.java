/*
 * Shows a WebView on twitter.com for the user to sign in. handleCookies reads the WebView's
 * cookies for that site and checks for three values: twid, ct0 and auth_token. When all three are
 * present, the whole cookie string and the ct0 value go to the shared TwitterCredentials instance
 * and, together with the user ID taken from twid, into shared preferences; the activity then
 * finishes with result code 10001. Otherwise a CarouselUpdateRunnable is posted on pollHandler one
 * second later, and onCreate posts the same runnable after ten seconds. onDestroy clears every
 * pending post.
 */
package free.video.downloader.statussaver.activity;

import app.ads.CarouselUpdateRunnable;
import app.ads.GeneralWebViewClient;
import app.ads.StoriesStore;

import logging.ErrorLogger;

import app.callbacks.KeyboardLayoutListener;

import app.binding.BioItemBinding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import free.video.downloader.statussaver.xTwitter.TwitterCredentials;

import java.net.URLDecoder;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public class ActivityXLogin extends AppCompatActivity {

    public View contentView;
    public BioItemBinding binding;
    public int visibleHeight;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Bound to the main looper. Every delayed post in this class goes through it, so onDestroy can
     * cancel them all in one call.
     */
    private final Handler pollHandler = new Handler(Looper.getMainLooper());

    // Polls the WebView cookies until the session tokens are present, then stores them and closes.
    public static void handleCookies(ActivityXLogin activityXLogin) {
        // Returns null when the cookie store holds nothing for this URL, and in that case the
        // check is rescheduled one second later.
        String cookie = CookieManager.getInstance().getCookie("https://www.twitter.com");
        if (cookie == null) {
            activityXLogin.pollHandler.postDelayed(new CarouselUpdateRunnable(activityXLogin, 23), 1000L);
            return;
        }

        // For example, "ct0=abc; auth_token=def" splits into "ct0=abc" and " auth_token=def".
        String[] strArrSplit = (String[]) StringsKt.split(cookie, new String[]{";"}, false, 0).toArray(new String[0]);
        int length = strArrSplit.length;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = "";
        String str5 = "";
        String str6 = "";
        for (int i = 0; i < length; i++) {
            try {
                // Each segment is URL-decoded and trimmed (pieces after the first start with a
                // space) before it is split on "=". Any exception from decoding or splitting is ignored.
                str4 = URLDecoder.decode(strArrSplit[i], "UTF-8").trim();
                // str5 is the text before the first "=", and str6 is the text between the first
                // and second "=".
                str5 = ((String[]) StringsKt.split(str4, new String[]{"="}, false, 0).toArray(new String[0]))[0];
                str6 = ((String[]) StringsKt.split(str4, new String[]{"="}, false, 0).toArray(new String[0]))[1];
            } catch (Exception unused) {
            }
            // Names are matched by prefix, not by equality.
            if (!StringsKt.startsWith(str5, "twid", false)) {
                try {
                    if (StringsKt.startsWith(str5, "ct0", false)) {
                        str3 = str6;
                    } else if (StringsKt.startsWith(str5, "auth_token", false)) {
                        str2 = str6;
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("handleCookies: "), "ActivityXLogin");
                }
            } else {
                // twid is taken from index 2, after the second "=". For example, a decoded segment
                // "twid=u=12345" yields "12345".
                str = ((String[]) StringsKt.split(str4, new String[]{"="}, false, 0).toArray(new String[0]))[2];
            }
        }
        // All three values must have been found; if any is missing, nothing is stored and the
        // check is posted again one second later.
        if (str2 == null || str == null || str3 == null) {
            activityXLogin.pollHandler.postDelayed(new CarouselUpdateRunnable(activityXLogin, 23), 1000L);
            return;
        }
        TwitterCredentials credentials = TwitterCredentials.instance;
        // Removes double quotes. For example, a twid segment decoded as twid="u=12345" yields
        // 12345" at index 2, which becomes 12345.
        String strR = StringsKt.replace(str, "\"", "", false);
        // The credentials receive the whole raw cookie string, not only the three matched values.
        credentials.cookie = cookie;
        credentials.csrfToken = str3;
        // Each value is saved with its own edit and apply(). When the prefs object is not set,
        // nothing is saved, but the activity still finishes.
        SharedPreferences sharedPreferences = StoriesStore.prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutString = editorEdit.putString("xCookieInstaDownload", cookie);
                if (editorPutString != null) {
                    editorPutString.apply();
                }
            }
        }
        SharedPreferences sharedPreferences2 = StoriesStore.prefs;
        if (sharedPreferences2 != null) {
            SharedPreferences.Editor editorEdit2 = sharedPreferences2.edit();
            if (editorEdit2 != null) {
                SharedPreferences.Editor editorPutString2 = editorEdit2.putString("csrfTokenInstaDownload", str3);
                if (editorPutString2 != null) {
                    editorPutString2.apply();
                }
            }
        }
        SharedPreferences sharedPreferences3 = StoriesStore.prefs;
        if (sharedPreferences3 != null) {
            SharedPreferences.Editor editorEdit3 = sharedPreferences3.edit();
            if (editorEdit3 != null) {
                SharedPreferences.Editor editorPutString3 = editorEdit3.putString("userIDInstaDownload", strR);
                if (editorPutString3 != null) {
                    editorPutString3.apply();
                }
            }
        }
        // The result is set before finish() so that the caller's result callback receives 10001.
        activityXLogin.setResult(10001);
        activityXLogin.finish();
    }

    @Override
    public final void onBackPressed() {
        // Finishes without setting a result, so the caller receives the default canceled result.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message, so no check runs after the
        // activity is destroyed.
        pollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BioItemBinding bioItemBindingInflate = BioItemBinding.inflate(getLayoutInflater());
        this.binding = bioItemBindingInflate;
        setContentView((RelativeLayout) bioItemBindingInflate.root);

        getWindow().getDecorView().setSystemUiVisibility(8192);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100492));
        ((ProgressBar) this.binding.progressBar).setVisibility(View.VISIBLE);
        // Cookies are enabled so that the sign-in session is kept in the store that getCookie
        // reads.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().acceptCookie();

        ((WebView) this.binding.webView).setWebViewClient(new GeneralWebViewClient(this, 2));
        ((WebView) this.binding.webView).getSettings().setJavaScriptEnabled(true);
        ((WebView) this.binding.webView).getSettings().setLoadWithOverviewMode(true);
        ((WebView) this.binding.webView).getSettings().setUseWideViewPort(true);
        ((WebView) this.binding.webView).getSettings().setDomStorageEnabled(true);

        ((WebView) this.binding.webView).loadUrl("https://www.twitter.com");

        // The first check runs ten seconds after creation; later checks come one second apart,
        // posted by handleCookies.
        pollHandler.postDelayed(new CarouselUpdateRunnable(this, 23), 10000L);

        // android.R.id.content is the frame that holds the set content view; its first child is
        // the binding's root.
        FrameLayout frameLayout = (FrameLayout) findViewById(android.R.id.content);
        this.contentView = frameLayout.getChildAt(0);
        // KeyboardLayoutListener receives this activity. contentView and its layout params are
        // kept in fields alongside it.
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        this.layoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }
}
