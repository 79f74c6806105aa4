/*
 * Runnable that performs one deferred step on the splash activity, chosen by the action code given
 * at construction.
 */
package app.callbacks;

import free.video.downloader.statussaver.activity.ActivitySplash;

public final class SplashDelayedAction implements Runnable {
    public final int action;
    public final ActivitySplash activity;

    public SplashDelayedAction(ActivitySplash activitySplash, int action) {
        this.action = action;
        this.activity = activitySplash;
    }

    @Override
    public final void run() {
        ActivitySplash activitySplash = this.activity;
        // Code 0 continues past the splash and code 5 clears the appRestart preference. Codes 1 to
        // 4 and every other code call resolveStartup, so only 0 and 5 behave differently.
        switch (action) {
            case 0:
                {
                    activitySplash.continueAfterSplash();
                    return;
                }
            case 1:
                {
                    activitySplash.resolveStartup();
                    return;
                }
            case 2:
                {
                    activitySplash.resolveStartup();
                    return;
                }
            case 3:
                {
                    activitySplash.resolveStartup();
                    return;
                }
            case 4:
                {
                    activitySplash.resolveStartup();
                    return;
                }
            case 5:
                {
                    // Writes through the activity's shared-preferences wrapper. Nothing else
                    // happens on this path, so it does not resolve startup.
                    activitySplash.getSharedPrefs().setBoolean("appRestart", false);
                    return;
                }
            default:
                {
                    activitySplash.resolveStartup();
                    return;
                }
        }
    }
}
