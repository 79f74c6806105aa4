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

    public BackgroundTask(HomeFragment fragment, History history, Ref.IntRef position, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.history = history;
        this.position = position;
    }

    @Override
    public final void run() {
        if (this.kind == KIND_TWEET) {
            fetchTweet();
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
