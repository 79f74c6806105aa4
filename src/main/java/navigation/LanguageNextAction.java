package navigation;

import app.ads.ResultCallback;
import free.video.downloader.statussaver.activity.ActivityLanguage;

/**
 * What the language screen does once the chosen language is saved and the interstitial step is
 * over: it moves on to onboarding or the main screen (ActivityLanguage.goToNextScreen). Kind 0 is
 * used before the remote config has loaded, kind 1 after; both move on the same way.
 */
public final class LanguageNextAction implements ResultCallback {
    public final ActivityLanguage activity;
    public final int kind;

    public LanguageNextAction(ActivityLanguage activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void proceed() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.goToNextScreen();
        }
    }

    @Override
    public void onDone() {
        proceed();
    }
}
