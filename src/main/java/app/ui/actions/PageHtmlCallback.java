package app.ui.actions;

import android.util.JsonReader;
import android.util.JsonToken;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.StringReader;
import java.util.ArrayList;

/**
 * Takes the browser page's body HTML (PageHtmlCoroutine's script result, kind 1): the result arrives
 * JSON-encoded once more around a {"html": ...} object. The video sources found in it (video and
 * source tags) are listed for the page through BrowserFragment.processMediaLists; a page without
 * any ends the loading state.
 */
public final class PageHtmlCallback implements ValueCallback<String> {
    public final BrowserFragment fragment;
    public final int kind;

    public PageHtmlCallback(BrowserFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
        String html = readHtml(value);
        String pageUrl = fragment.currentUrl;
        ArrayList<String> videos = new ArrayList<>();
        if (html != null) {
            Document document = Jsoup.parse(html, pageUrl != null ? pageUrl : "");
            for (Element element : document.select("video[src], video source[src]")) {
                String link = element.absUrl("src");
                if (URLUtil.isValidUrl(link) && !videos.contains(link)) {
                    videos.add(link);
                }
            }
        }
        // Only Threads pages ask for their HTML (ActionRunnable 13), and UrlInfoCollector ends their loading by this name.
        fragment.processMediaLists(videos, new ArrayList<>(), pageUrl, "Threads");
    }

    /** The "html" member of the JSON object inside the JSON string, or null. */
    private static String readHtml(String value) {
        if (value == null) {
            return null;
        }
        try {
            JsonReader outer = new JsonReader(new StringReader(value));
            outer.setLenient(true);
            if (outer.peek() != JsonToken.STRING) {
                return null;
            }
            String json = outer.nextString();
            JsonReader inner = new JsonReader(new StringReader(json));
            inner.beginObject();
            while (inner.hasNext()) {
                if ("html".equals(inner.nextName()) && inner.peek() == JsonToken.STRING) {
                    return inner.nextString();
                }
                inner.skipValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
