package app.callbacks;

import app.ads.ResultCallback;

import free.video.downloader.statussaver.activity.ActivityLanguage;

/**
 * Both kinds call proceed(), so the kind only tells the call sites apart and the same next step
 * always runs.
 */
public final class LanguageRefreshListener implements ResultCallback {
    public final int kind;
    public final ActivityLanguage language;

    public LanguageRefreshListener(ActivityLanguage activityLanguage, int i) {
        this.kind = i;
        this.language = activityLanguage;
    }

    @Override // app.ads.ResultCallback
    public final void onDone() {
        switch (this.kind) {
            case 0:
                int i = ActivityLanguage.DEFAULT_VALUE;
                this.language.goToNextScreen();
                return;
            default:
                int i2 = ActivityLanguage.DEFAULT_VALUE;
                this.language.goToNextScreen();
                return;
        }
    }
}
