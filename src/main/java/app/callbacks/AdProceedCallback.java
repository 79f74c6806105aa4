/*
 * Sends the end of an ad flow back to the onboarding screen: when onDone runs, the activity moves
 * on to its user-suggestion step.
 */
package app.callbacks;

import app.ads.ResultCallback;
import free.video.downloader.statussaver.activity.ActivityOnBoarding;

public final class AdProceedCallback implements ResultCallback {
    public final int action;
    public final ActivityOnBoarding activity;

    public AdProceedCallback(ActivityOnBoarding activityOnBoarding, int action) {
        this.action = action;
        this.activity = activityOnBoarding;
    }

    @Override
    public final void onDone() {
        ActivityOnBoarding activityOnBoarding = this.activity;
        // Both branches call openUserSuggestion, so the action code (0 or 1 from the click
        // listener) does not change the outcome.
        switch (action) {
            case 0:
                {
                    activityOnBoarding.openUserSuggestion();
                    return;
                }
            default:
                {
                    activityOnBoarding.openUserSuggestion();
                    return;
                }
        }
    }
}
