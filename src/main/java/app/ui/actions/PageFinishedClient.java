package app.ui.actions;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import free.video.downloader.statussaver.fragment.MainFragment;

import app.ads.BackgroundTask;
import app.binding.MainBinding;

/**
 * Hands the loaded page (its link, kept as script) to BackgroundTask kind 22 on the main looper, which
 * gives the page's HTML to PageUrlCallback; WebView calls belong on the UI thread.
 */
public final class PageFinishedClient extends WebViewClient {
    public final MainFragment fragment;
    public final long timeoutMillis;
    public final String script;

    public PageFinishedClient(MainFragment fragment, long timeoutMillis, String script) {
        this.fragment = fragment;
        this.timeoutMillis = timeoutMillis;
        this.script = script;
    }

    @Override
    public final void onPageFinished(WebView view, String str) {
        super.onPageFinished(view, str);
        MainFragment mf = this.fragment;
        MainBinding bx = mf.binding;
        // Nothing is scheduled when binding is null. onPageFinished can fire more than once for
        // one load, and each call schedules its own delayed task.
        if (bx != null) {
            WebView ref = (WebView) bx.webView;
            new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(
                ref, this.script, mf, 22), this.timeoutMillis);
        }
    }
}
