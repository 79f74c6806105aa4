/*
 * Scrapes a video page for its playback entries and thumbnail, then queues one GeneralVideoInfo
 * per usable entry on the browser fragment. invokeSuspend fetches the page with Jsoup and cuts the
 * playbackURLs array out of the __NEXT_DATA__ element's HTML as plain text. It wraps that text
 * back into a JSON object and parses it into PlayBack with Gson. Each entry then gets a
 * content-length lookup, a name and a quality before it is added to pendingItems, and
 * fetchPageInfo runs once at the end. Any failure while fetching or parsing leaves the list empty,
 * so nothing is queued.
 */
package app.ui.actions;

import androidx.appcompat.widget.AppCompatEditText;

import app.ads.AppUtils;
import app.binding.BrowserBinding;
import free.video.downloader.statussaver.model.DisplayName;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import free.video.downloader.statussaver.model.Imdb;
import free.video.downloader.statussaver.model.PlayBack;
import free.video.downloader.statussaver.model.PlaybackURL;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class ImdbVideoFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final BrowserFragment fragment;

    public ImdbVideoFetchCoroutine(Continuation continuation, String url, BrowserFragment browserFragment) {
        super(2, continuation);
        this.url = url;
        this.fragment = browserFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the url and fragment into a fresh instance for each run.
        return new ImdbVideoFetchCoroutine(continuation, this.url, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh coroutine and runs its body directly with Unit; the body never suspends,
        // so Unit is returned.
        ImdbVideoFetchCoroutine coroutine = (ImdbVideoFetchCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int index = 0;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the value passed in is a failed Result.
            ResultKt.throwOnFailure(obj);
            String pageUrl = this.url;
            ArrayList arrayList = new ArrayList<>();
            // Reads the playback URLs and the thumbnail from the page's __NEXT_DATA__ script.
            try {
                org.jsoup.nodes.Document document = org.jsoup.Jsoup.connect(pageUrl).get();
                org.jsoup.helper.Validate.notEmpty("__NEXT_DATA__");
                org.jsoup.select.Elements elements = org.jsoup.select.Collector.collect(new org.jsoup.select.Evaluator.Id("__NEXT_DATA__"), document);
                org.jsoup.nodes.Node nextData;
                if (elements.size() > 0) {
                    nextData = (org.jsoup.nodes.Element) elements.get(0);
                } else {
                    nextData = null;
                }
                // The JSON is rebuilt from text. The part between "playbackURLs":[ and the last
                // "PlaybackURL"} is kept, and then "PlaybackURL"}]} is appended to close the last
                // object, the array and the outer object.
                StringBuilder jsonBuilder = new StringBuilder("{\"playbackURLs\":[");
                String html;
                String playbackUrls;
                if (nextData != null && (html = nextData.outerHtml()) != null) {
                    // substringAfter and substringBeforeLast return their input unchanged when the
                    // marker is absent.
                    String afterPlaybackUrls = StringsKt.substringAfter(html, "\"playbackURLs\":[", html);
                    playbackUrls = StringsKt.substringBeforeLast(afterPlaybackUrls, "\"PlaybackURL\"}", afterPlaybackUrls);
                } else {
                    playbackUrls = "";
                }
                // With no __NEXT_DATA__ element the text becomes
                // {"playbackURLs":["PlaybackURL"}]}, which JSONObject rejects, so the catch
                // produces an empty list.
                String json = jsonBuilder.append(playbackUrls).append("\"PlaybackURL\"}]}").toString();
                // The text passes through JSONObject before Gson, so malformed JSON throws at this
                // step.
                PlayBack playBack = (PlayBack) new com.google.gson.Gson().fromJson(new JSONObject(json).toString(), PlayBack.class);
                StringBuilder thumbnailBuilder = new StringBuilder();
                String thumbnailHtml;
                String thumbnailPath;
                if (nextData != null && (thumbnailHtml = nextData.outerHtml()) != null) {
                    String afterThumbnail = StringsKt.substringAfter(thumbnailHtml, "\"thumbnail\":", thumbnailHtml);
                    // The thumbnail path is the text after the first "https: that follows
                    // "thumbnail":, up to .jpg"; the scheme and the extension are added back
                    // below.
                    thumbnailPath = StringsKt.substringBefore(StringsKt.substringAfter(afterThumbnail, "\"https:", afterThumbnail), ".jpg\"", StringsKt.substringAfter(afterThumbnail, "\"https:", afterThumbnail));
                } else {
                    thumbnailPath = null;
                }
                // If thumbnailPath is null, StringBuilder appends the text "null", giving
                // https:null.jpg.
                String thumbnailUrl = "https:" + thumbnailBuilder.append(thumbnailPath).append(".jpg").toString();
                arrayList.add(new Imdb(playBack, thumbnailUrl));
            } catch (Exception e) {
                // Any exception, including network and parse errors, empties the list so that
                // nothing is queued.
                arrayList = new ArrayList<>();
            }
            if (!arrayList.isEmpty()) {
                PlayBack playBack = ((Imdb) arrayList.get(0)).getPlayBack();
                List<PlaybackURL> playbackURLs;
                if (playBack != null) {
                    playbackURLs = playBack.getPlaybackURLs();
                } else {
                    playbackURLs = null;
                }
                String thumbnail = ((Imdb) arrayList.get(0)).getThumbnail();
                BrowserFragment browserFragment = this.fragment;
                BrowserBinding browserBinding = browserFragment.binding;
                // The search text is read once and stored on every item; it is an empty string
                // when the binding is gone.
                String searchText = browserBinding != null ? String.valueOf(((AppCompatEditText) browserBinding.searchField.editText).getText()) : "";
                int count = playbackURLs != null ? playbackURLs.size() : 0;
                // The first playback entry is skipped.
                for (; index < count; index++) {
                    if (index != 0) {
                        PlaybackURL playbackURL;
                        String videoUrl;
                        if (playbackURLs != null && (playbackURL = playbackURLs.get(index)) != null) {
                            videoUrl = playbackURL.getUrl();
                        } else {
                            videoUrl = null;
                        }
                        // Each entry does its own network lookup. An entry with a null or
                        // malformed URL is skipped.
                        int contentLength;
                        try {
                            // Runs one remote size lookup per entry, in sequence, on the calling
                            // thread.
                            contentLength = AppUtils.getContentLengthOrDefault(new URL(videoUrl));
                        } catch (MalformedURLException e) {
                            continue;
                        }
                        PlaybackURL qualityEntry;
                        DisplayName displayName;
                        String value;
                        if (playbackURLs == null || (qualityEntry = playbackURLs.get(index)) == null
                                || (displayName = qualityEntry.getDisplayName()) == null
                                || (value = displayName.getValue()) == null) {
                            value = "";
                        }
                        // The quality comes from the display name: "SD" becomes "360", "720p"
                        // becomes "720", and a value without a p is kept whole.
                        String quality = value.equals("SD") ? "360" : StringsKt.substringBefore(value, "p", value);
                        Integer size = new Integer(contentLength);
                        // Names combine the current time in milliseconds with the quality, for
                        // example IMDb-<millis>_720.
                        String name = "IMDb-" + System.currentTimeMillis() + "_" + quality;
                        PlaybackURL downloadEntry;
                        String downloadLink;
                        if (playbackURLs != null && (downloadEntry = playbackURLs.get(index)) != null) {
                            downloadLink = downloadEntry.getUrl();
                        } else {
                            downloadLink = null;
                        }
                        GeneralVideoInfo generalVideoInfo = new GeneralVideoInfo(size, name, thumbnail, downloadLink, quality, false, null,
                                null, "MP4_TYPE_URL", searchText, "imdb", null, 2272);
                        browserFragment.pendingItems.add(generalVideoInfo);
                    }
                }
                // Runs once after the loop, even when every entry was skipped.
                browserFragment.fetchPageInfo();
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
