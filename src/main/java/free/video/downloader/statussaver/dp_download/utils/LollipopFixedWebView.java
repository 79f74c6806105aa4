package free.video.downloader.statussaver.dp_download.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the sign-in page. On Android 5.x a WebView inflated with the activity's own context
 * can crash looking up its resources (Resources$NotFoundException); there it is given a fresh
 * configuration context instead. Other versions use the context as given.
 */
public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(fixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixedContext(context), attrs, defStyleAttr);
    }

    private static Context fixedContext(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == Build.VERSION_CODES.LOLLIPOP || sdk == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
