package app.callbacks;

import android.webkit.WebView;

import free.video.downloader.statussaver.activity.ActivityFbLogin;

/**
 * Runnable for ActivityFbLogin. Kind 0 runs off the UI thread and posts a kind-2 instance to the
 * UI thread once a second while isPolling holds. Kind 1 only sleeps in 4-second steps until
 * polling stops. Kind 2 logs document.cookie to the WebView console.
 */
public final class FbLoginPollRunnable implements Runnable {
    public final int kind;
    public final ActivityFbLogin login;

    public FbLoginPollRunnable(ActivityFbLogin activityFbLogin, int i) {
        this.kind = i;
        this.login = activityFbLogin;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // isPolling is re-read on every pass, so clearing it ends the loop within about a
                // second. An interrupt is printed and swallowed, so it does not stop polling.
                while (this.login.isFirstLoad) {
                    ActivityFbLogin activityFbLogin = this.login;
                    activityFbLogin.runOnUiThread(new FbLoginPollRunnable(activityFbLogin, 2));
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                while (this.login.isFirstLoad) {
                    try {
                        Thread.sleep(4000L);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            default:
                ((WebView) this.login.binding.webView).evaluateJavascript("console.log(document.cookie)", null);
                return;
        }
    }
}
