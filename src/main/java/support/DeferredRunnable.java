package support;

import android.util.Log;

/*
 * Error report of InProgressFragment.startDownloadService: a download service that Android does not
 * let start from the background (ForegroundServiceStartNotAllowedException) is logged, not thrown.
 */
public final class DeferredRunnable {
    private DeferredRunnable() {
    }

    public static void reportError(Throwable error) {
        Log.e("DownloadService", "The download service could not be started", error);
    }
}
