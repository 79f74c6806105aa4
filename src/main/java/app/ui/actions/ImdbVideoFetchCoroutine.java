package app.ui.actions;

import androidx.appcompat.widget.AppCompatEditText;

import app.ads.AppUtils;
import app.binding.BrowserBinding;
import free.video.downloader.statussaver.model.DisplayName;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import free.video.downloader.statussaver.model.Imdb;
import free.video.downloader.statussaver.model.PlayBack;
import free.video.downloader.statussaver.model.PlaybackURL;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Reads an IMDb page for playback URLs and a thumbnail. It queues one entry per playback URL after
 * the first, then asks for page info.
 */
public final class ImdbVideoFetchCoroutine extends V9.h_2 implements da.p {
    public final String url;
    public final BrowserFragment fragment;

    public ImdbVideoFetchCoroutine(T9.d_2 continuation, String url, BrowserFragment browserFragment) {
        super(2, continuation);
        this.url = url;
        this.fragment = browserFragment;
    }

    @Override
    public final T9.d_2 create(Object obj, T9.d_2 continuation) {
        return new ImdbVideoFetchCoroutine(continuation, this.url, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ImdbVideoFetchCoroutine coroutine = (ImdbVideoFetchCoroutine) create((oa.z_2) obj, (T9.d_2) continuation);
        O9.m_2 unit = O9.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int index = 0;
            U9.a_2 coroutineSingletons = U9.a_2.COROUTINE_SUSPENDED;
            com.bumptech.glide.c_2.E(obj);
            String pageUrl = this.url;
            ArrayList arrayList = new ArrayList<>();
            // Reads the playback URLs and the thumbnail from the page's __NEXT_DATA__ script.
            try {
                Va.h_2 document = com.bumptech.glide.c_2.e(pageUrl).b();
                Ta.h_2.b0("__NEXT_DATA__");
                Xa.e_2 elements = Ia.l_2.f(new Xa.h_2("__NEXT_DATA__", 8, false), document);
                Va.r_2 nextData;
                // Only the first element matched by __NEXT_DATA__ is used.
                if (elements.size() > 0) {
                    nextData = (Va.m_2) elements.get(0);
                } else {
                    nextData = null;
                }
                // The extracted text is placed between {"playbackURLs":[ and a closing
                // "PlaybackURL"}]}, so it parses as one object holding a playbackURLs array.
                StringBuilder jsonBuilder = new StringBuilder("{\"playbackURLs\":[");
                String html;
                String playbackUrls;
                if (nextData != null && (html = nextData.v()) != null) {
                    String afterPlaybackUrls = ma.e_2.y0(html, "\"playbackURLs\":[", html);
                    playbackUrls = ma.e_2.C0(afterPlaybackUrls, "\"PlaybackURL\"}", afterPlaybackUrls);
                } else {
                    // Without script text the JSON becomes {"playbackURLs":["PlaybackURL"}]}.
                    // JSONObject rejects that, so this path ends in the catch below.
                    playbackUrls = "";
                }
                String json = jsonBuilder.append(playbackUrls).append("\"PlaybackURL\"}]}").toString();
                PlayBack playBack = (PlayBack) new j6.m_2().b(PlayBack.class, new JSONObject(json).toString());
                StringBuilder thumbnailBuilder = new StringBuilder();
                String thumbnailHtml;
                String thumbnailPath;
                if (nextData != null && (thumbnailHtml = nextData.v()) != null) {
                    String afterThumbnail = ma.e_2.y0(thumbnailHtml, "\"thumbnail\":", thumbnailHtml);
                    thumbnailPath = ma.e_2.B0(ma.e_2.y0(afterThumbnail, "\"https:", afterThumbnail), ".jpg\"");
                } else {
                    thumbnailPath = null;
                }
                // The thumbnail takes the form https:<path>.jpg.
                String thumbnailUrl = "https:" + thumbnailBuilder.append(thumbnailPath).append(".jpg").toString();
                arrayList.add(new Imdb(playBack, thumbnailUrl));
            } catch (Exception e) {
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
                String searchText = String.valueOf(browserBinding != null ? ((AppCompatEditText) browserBinding.searchField.editText).getText() : null);
                // Missing playback data gives a count of 0. The loop then adds nothing, but
                // fetchPageInfo still runs.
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
                        // Each entry does its own network lookup. A null or malformed URL throws
                        // here and the error is rethrown unchecked. Entries already added stay
                        // queued, and fetchPageInfo is not reached.
                        int contentLength = AppUtils.getContentLengthOrDefault(new URL(videoUrl));
                        PlaybackURL qualityEntry;
                        DisplayName displayName;
                        String value;
                        if (playbackURLs == null || (qualityEntry = playbackURLs.get(index)) == null
                                || (displayName = qualityEntry.getDisplayName()) == null
                                || (value = displayName.getValue()) == null) {
                            value = "";
                        }
                        // "SD" is stored as quality "360". A missing display name gives an empty
                        // value first.
                        String quality = value.equals("SD") ? "360" : ma.e_2.B0(value, "p");
                        Integer size = new Integer(contentLength);
                        // Names take the form IMDb-<current millis>_<quality>. Entries made in the
                        // same millisecond differ only by quality.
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
                browserFragment.fetchPageInfo();
            }
            return O9.m_2.a;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
