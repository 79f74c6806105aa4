package app.core.common.base.dpdownload.callbacks;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

/**
 * Called when the web log-in has removed the cookies left from an earlier session: the removal is
 * written to storage at once, so the log-in page starts clean.
 */
public final class CookieRemovalCallback implements ValueCallback<Boolean> {
    public static final CookieRemovalCallback INSTANCE = new CookieRemovalCallback();

    private CookieRemovalCallback() {
    }

    @Override
    public void onReceiveValue(Boolean removed) {
        CookieManager.getInstance().flush();
    }
}
