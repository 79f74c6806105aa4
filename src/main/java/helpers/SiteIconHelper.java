package helpers;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Shows a site's icon (its /favicon.ico) in a list row of the browser's history, bookmarks and tabs. */
public final class SiteIconHelper {
    private SiteIconHelper() {
    }

    public static void setSiteIcon(ImageView view, String url) {
        if (url == null) {
            return;
        }
        String host = Uri.parse(url.contains("://") ? url : "https://" + url).getHost();
        if (host == null || host.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load("https://" + host + "/favicon.ico").into(view);
    }
}
