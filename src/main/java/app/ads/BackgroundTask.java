package app.ads;

import android.app.Activity;
import android.app.AlertDialog;

import app.callbacks.ActionLambda;
import app.ui.actions.HomeFragment;
import free.video.downloader.statussaver.model.History;
import kotlin.jvm.internal.Ref;
import app.tasks.TaskExecutor;
import app.ui.actions.TwitterLinkFragment;
import free.video.downloader.statussaver.xTwitter.api.TweetDetailRequest;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;

/**
 * Kind 20 (HistoryClickListener, the menu icon of a visited-site row of the home screen): shows the
 * row's options (open, open, share, copy link, remove) and hands the chosen option, numbered from 1,
 * to ActionLambda kind 3 with the fragment, the entry and its position. Nothing is shown once the
 * fragment has left its activity.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final HomeFragment fragment;
    public final History history;
    public final Ref.IntRef position;

    /** Kind of the tweet fetch that TwitterLinkFragment.handleSharedLink posts. */
    public static final int KIND_TWEET = 0;
    public Activity activity;
    public String link;
    public TwitterLinkFragment twitterFragment;

    /**
     * Kind 0 (TwitterLinkFragment, 400 ms after a status link is shown): fetches the tweet's detail
     * with TweetDetailRequest; a t.co link is first followed to the status it redirects to.
     * androidx.work.e_2 kind 16 takes the answer back to the fragment.
     */
    public BackgroundTask(Activity activity, String link, TwitterLinkFragment fragment) {
        this.kind = KIND_TWEET;
        this.fragment = null;
        this.history = null;
        this.position = null;
        this.activity = activity;
        this.link = link;
        this.twitterFragment = fragment;
    }

    /** Kind 17 (GeneralWebViewClient, a Facebook reel page): the browser and the page margins to set. */
    public app.ui.actions.BrowserFragment browserFragment;
    public Ref.ObjectRef top;
    public Ref.ObjectRef bottom;

    /**
     * Kind 17: a Facebook reel page gets top and bottom margins (JavaScript string literals such as
     * '2%' and '8%'), so the reel is not hidden behind the browser's bars.
     */
    public BackgroundTask(app.ui.actions.BrowserFragment fragment, Ref.ObjectRef top, Ref.ObjectRef bottom, int kind) {
        this.kind = kind;
        this.fragment = null;
        this.history = null;
        this.position = null;
        this.browserFragment = fragment;
        this.top = top;
        this.bottom = bottom;
    }

    /** Kind 22 (PageFinishedClient, after a page of the main screen's web view loaded): the view, the page's link and the screen. */
    public android.webkit.WebView webView;
    public String script;
    public free.video.downloader.statussaver.fragment.MainFragment mainFragment;

    /** Kind 22: hands the page's HTML to PageUrlCallback with the page's link (on the main thread, where WebView calls belong). */
    public BackgroundTask(android.webkit.WebView webView, String script, free.video.downloader.statussaver.fragment.MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = null;
        this.history = null;
        this.position = null;
        this.webView = webView;
        this.script = script;
        this.mainFragment = fragment;
    }

    public BackgroundTask(HomeFragment fragment, History history, Ref.IntRef position, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.history = history;
        this.position = position;
    }

    /** Kind 21 (InProgressFragment.showSnackBarAfterCompletion, 300 ms after a download finished). */
    public free.video.downloader.statussaver.fragment.InProgressFragment inProgressFragment;
    public String finishedName;
    public free.video.downloader.statussaver.model.ShowSnackBarAfterCompletion completion;

    public BackgroundTask(free.video.downloader.statussaver.fragment.InProgressFragment fragment, String finishedName,
                          free.video.downloader.statussaver.model.ShowSnackBarAfterCompletion completion, int kind) {
        this((HomeFragment) null, (History) null, (Ref.IntRef) null, kind);
        this.inProgressFragment = fragment;
        this.finishedName = finishedName;
        this.completion = completion;
    }

    /**
     * Kind 21: the finished download leaves the in-progress list (matched by its download id, else
     * by its file name), and the download service is asked for the list of what still runs.
     */
    private void finishDownload() {
        free.video.downloader.statussaver.fragment.InProgressFragment host = this.inProgressFragment;
        Integer id = this.completion != null ? this.completion.getId() : null;
        java.util.Iterator it = host.allDownloads.iterator();
        while (it.hasNext()) {
            free.video.downloader.statussaver.model.VideoDownloadItems item =
                    (free.video.downloader.statussaver.model.VideoDownloadItems) it.next();
            app.download.DownloadTask task = item.getTask();
            String name = task != null && task.info() != null ? task.info().getFilename() : null;
            if ((id != null && item.getId() == id) || (id == null && name != null && name.equals(this.finishedName))) {
                it.remove();
            }
        }
        if (host.isAdded() && host.getView() != null) {
            host.getView().post(new app.ui.actions.InProgressRunnable(host, 3));
        }
    }

    @Override
    public final void run() {
        if (this.kind == 21) {
            finishDownload();
            return;
        }
        if (this.kind == KIND_TWEET) {
            fetchTweet();
            return;
        }
        if (this.kind == 22) {
            if (this.webView != null && this.script != null) {
                this.webView.evaluateJavascript("(function(){return document.documentElement.outerHTML;})()",
                        new app.ui.actions.PageUrlCallback(this.script, this.mainFragment));
            }
            return;
        }
        if (this.kind == 17) {
            app.binding.BrowserBinding binding = this.browserFragment.binding;
            if (binding != null && binding.webView != null) {
                ((android.webkit.WebView) binding.webView).evaluateJavascript("(function(){var s=document.body.style;s.marginTop="
                        + this.top.element + ";s.marginBottom=" + this.bottom.element + ";})()", null);
            }
            return;
        }
        Activity activity = this.fragment.getActivity();
        if (activity == null || !this.fragment.isAdded() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final ActionLambda onOption = new ActionLambda(this.fragment, this.history, this.position, 3);
        String[] options = {"Open", "Open in browser", "Share link", "Copy link", "Remove"};
        new AlertDialog.Builder(activity)
                .setTitle(this.history.getHostUrl())
                .setItems(options, (dialog, which) -> onOption.invoke(which + 1))
                .show();
    }

    private void fetchTweet() {
        String id = statusId(this.link);
        if (id != null) {
            new TweetDetailRequest(id, new AdRunnable(this.activity, this.link, this.twitterFragment, 16)).start();
            return;
        }
        TaskExecutor.run(this, (Function1<Object, Object>) context -> {
            String target = redirectTarget(this.link);
            String resolved = target == null ? null : statusId(target);
            if (resolved != null) {
                new TweetDetailRequest(resolved, new AdRunnable(this.activity, this.link, this.twitterFragment, 16)).start();
            }
            return null;
        });
    }

    /** The numeric status id of a twitter.com or x.com status link, or null. */
    static String statusId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = Pattern.compile("/status(?:es)?/(\\d+)").matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** Where a short link redirects to (its Location header), or null. */
    static String redirectTarget(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.getResponseCode();
            return connection.getHeaderField("Location");
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
