/*
 * Implements both activity lifecycle callbacks with empty bodies, so a subclass overrides only the
 * ones it needs.
 */
package app.lifecycle;

import android.app.Activity;

public class ActivityLifecycleAdapter implements ActivityLifecycleListener {
    @Override
    public void onActivityAvailable(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
