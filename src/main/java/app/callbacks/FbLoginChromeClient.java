package app.callbacks;

import android.content.SharedPreferences;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import app.ads.StoriesStore;

import free.video.downloader.statussaver.activity.ActivityFbLogin;

/**
 * Watches the WebView console for the cookie line that FbLoginPollRunnable logs.
 */
public final class FbLoginChromeClient extends WebChromeClient {
    public final ActivityFbLogin login;

    public FbLoginChromeClient(ActivityFbLogin activityFbLogin) {
        super();
        this.login = activityFbLogin;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Boolean bool = Boolean.FALSE;
        ActivityFbLogin activityFbLogin = this.login;
        // loginState 0 guards a single transition. The first message containing c_user sets it to
        // 1, so later matches do nothing.
        if (activityFbLogin.loginAttempts == 0 && consoleMessage.message().contains("c_user")) {
            activityFbLogin.loginAttempts = 1;
            // The flag is stored only when prefs exists, but finishing and stopping the poll
            // happen either way.
            SharedPreferences sharedPreferences = StoriesStore.prefs;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (edit != null) {
                    SharedPreferences.Editor putBoolean = edit.putBoolean("fbLogInInstaDownload", true);
                    if (putBoolean != null) {
                        putBoolean.apply();
                    }
                }
            }
            activityFbLogin.finish();
            // Clearing isPolling ends the background polling loop on its next check.
            activityFbLogin.isFirstLoad = bool;
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
