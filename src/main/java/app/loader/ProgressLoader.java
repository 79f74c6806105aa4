package app.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ads.StoriesStore;
import app.helper.DownloadHelper;
import app.tasks.LoaderTask;
import free.video.downloader.statussaver.model.fbDownloader.ModelFacebookStory;
import free.video.downloader.statussaver.model.fbDownloader.ModelStoryRes;

/**
 * The Facebook screen's story loader. reset() reads the signed-in user's stories page (the tray
 * of people with stories), keeps those people in StoriesStore and tells the callback;
 * loadStories(ownerId) (run on a plain thread by LoaderTask kind 4) reads one person's stories and
 * hands their media links to the callback. Both fetch over HTTP with the browser's cookies; the
 * address comes from the "fbStoriesBaseUrl" setting in StoriesStore.prefs. Callbacks run on the
 * main thread. Without a sign-in nothing is fetched and the tray comes back empty.
 */
public final class ProgressLoader implements LoaderTask.StoryLoader {
    /** What the screen does with the results. */
    public interface Callback {
        /** The tray is in StoriesStore (empty when nothing could be read). */
        void onTrayLoaded(List<ModelFacebookStory> owners);

        /** One person's story media, in page order. */
        void onStoriesLoaded(ArrayList<ModelStoryRes> stories);
    }

    public static final String DEFAULT_BASE_URL = "https://www.facebook.com/stories/";
    private static final String TAG = "ProgressLoader";
    /** Media links as they stand in a page's scripts (escaped slashes) or attributes. */
    private static final Pattern MEDIA_LINK = Pattern.compile("https?://[^\"'\\s<>]+?\\.(?:mp4|jpg|jpeg|png|webp)(?:\\?[^\"'\\s<>]*)?");

    private final DownloadHelper downloadHelper;
    private final Callback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProgressLoader(Context context, Callback callback) {
        this.downloadHelper = new DownloadHelper(context);
        this.callback = callback;
    }

    private static String baseUrl() {
        SharedPreferences prefs = StoriesStore.prefs;
        String base = prefs != null ? prefs.getString("fbStoriesBaseUrl", DEFAULT_BASE_URL) : DEFAULT_BASE_URL;
        if (base == null || base.isEmpty()) {
            base = DEFAULT_BASE_URL;
        }
        return base.endsWith("/") ? base : base + "/";
    }

    private static boolean signedIn() {
        SharedPreferences prefs = StoriesStore.prefs;
        return prefs != null && prefs.getBoolean("fbLogInInstaDownload", false);
    }

    /** Reloads the tray on a background thread. */
    public void reset() {
        if (!signedIn()) {
            deliverTray(new ArrayList<>());
            return;
        }
        new Thread(() -> {
            List<ModelFacebookStory> owners = new ArrayList<>();
            try {
                owners = parseTray(downloadHelper.fetchPage(baseUrl()).getBody());
                StoriesStore.saveStories(owners);
            } catch (Exception e) {
                FacebookLoader.logError(e, new StringBuilder("reset: "), TAG);
            }
            deliverTray(owners);
        }, TAG).start();
    }

    private void deliverTray(List<ModelFacebookStory> owners) {
        if (callback != null) {
            mainHandler.post(() -> callback.onTrayLoaded(owners));
        }
    }

    /** Reads one person's stories; blocks, so it runs off the main thread. */
    @Override
    public void loadStories(String storyOwnerId) {
        ArrayList<ModelStoryRes> stories = new ArrayList<>();
        if (storyOwnerId != null && !storyOwnerId.isEmpty()) {
            try {
                String page = downloadHelper.fetchPage(baseUrl() + Uri.encode(storyOwnerId) + "/").getBody();
                for (String link : mediaLinks(page)) {
                    stories.add(new ModelStoryRes(link, fileNameOf(link)));
                }
            } catch (Exception e) {
                FacebookLoader.logError(e, new StringBuilder("loadStories: "), TAG);
            }
        }
        if (callback != null) {
            mainHandler.post(() -> callback.onStoriesLoaded(stories));
        }
    }

    /** The people whose stories the page links to: id from the link, name and picture from it. */
    static List<ModelFacebookStory> parseTray(String page) {
        List<ModelFacebookStory> owners = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        if (page == null) {
            return owners;
        }
        Document document = Jsoup.parse(page);
        for (Element link : document.select("a[href*=/stories/]")) {
            String href = link.attr("href");
            int start = href.indexOf("/stories/") + "/stories/".length();
            int end = href.indexOf('/', start);
            String id = end > start ? href.substring(start, end) : href.substring(start);
            int query = id.indexOf('?');
            if (query >= 0) {
                id = id.substring(0, query);
            }
            if (id.isEmpty() || id.equals("create") || !seen.add(id)) {
                continue;
            }
            ModelFacebookStory owner = new ModelFacebookStory();
            owner.id = id;
            owner.name = link.hasAttr("aria-label") ? link.attr("aria-label") : link.text();
            owner.userName = owner.name;
            Element picture = link.selectFirst("img, image");
            if (picture != null) {
                owner.dp = picture.hasAttr("src") ? picture.attr("src") : picture.attr("xlink:href");
                owner.thumbnail = owner.dp;
            }
            owner.url = href;
            owners.add(owner);
        }
        return owners;
    }

    /** The media links in a page, unescaped, without repeats, in page order. */
    static List<String> mediaLinks(String page) {
        List<String> links = new ArrayList<>();
        if (page == null) {
            return links;
        }
        String text = page.replace("\\/", "/").replace("\\u0025", "%").replace("&amp;", "&");
        Set<String> seen = new LinkedHashSet<>();
        Matcher matcher = MEDIA_LINK.matcher(text);
        while (matcher.find()) {
            String link = matcher.group();
            if (seen.add(link)) {
                links.add(link);
            }
        }
        return links;
    }

    private static String fileNameOf(String link) {
        String path = Uri.parse(link).getLastPathSegment();
        if (path == null || path.isEmpty()) {
            Log.d(TAG, "no file name in " + link);
            return System.currentTimeMillis() + ".mp4";
        }
        return path;
    }
}
