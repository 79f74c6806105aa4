/*
 * Takes page HTML delivered as a JSON string, unwraps it with a lenient JsonReader, and routes it
 * by the stored url. Urls containing "instagram.com" go to parseInstagramPage. Urls that end in
 * "rdr" or contain "=rdr" and are not Instagram are dropped. All others go to parseFacebookPage.
 */
package app.ui.actions;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.webkit.ValueCallback;

import free.video.downloader.statussaver.fragment.MainFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.io.StringReader;

public final class PageUrlCallback implements ValueCallback<String> {
    public final MainFragment fragment;
    public final String url;

    public PageUrlCallback(String url, MainFragment fragment) {
        this.url = url;
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(String str) {
        try {
            String url = this.url;
            MainFragment element = this.fragment;
            String json = str;
            JsonReader jsonReader = new JsonReader(new StringReader(json));
            // Lenient mode accepts a bare top-level value. If the token is not a string, for
            // example null, nothing is parsed.
            jsonReader.setLenient(true);
            try {
                String html;
                if (jsonReader.peek() == JsonToken.STRING) {
                    html = jsonReader.nextString();
                    // For example, a url ending in "x=rdr" matches here and is skipped unless it
                    // also contains "instagram.com".
                    boolean containsRdr = StringsKt.endsWith(url, "rdr", false) || StringsKt.contains(url, "=rdr", false);
                    if (containsRdr || StringsKt.contains(url, "instagram.com", false)) {
                        if (StringsKt.contains(url, "instagram.com", false)) {
                            Intrinsics.checkNotNull(html);
                            element.parseInstagramPage(html, url);
                        }
                    } else {
                        Intrinsics.checkNotNull(html);
                        element.parseFacebookPage(html);
                    }
                }
            } catch (IOException e) {
                // Read errors are logged under the fragment's tag, and the reader is closed in
                // finally whether or not parsing succeeded.
                Log.d(element.logTag, "onPageFinished: " + e.getMessage());
            } finally {
                jsonReader.close();
            }
        } catch (Throwable thrown) {
            // Other throwables, including those from the parsers or from close, are rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
