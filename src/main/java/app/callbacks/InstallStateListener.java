/*
 * Reacts to in-app update install state for MainActivity: status 11 prompts the user with a
 * snackbar, and status 4 detaches the activity's registered listener from its update manager.
 */
package app.callbacks;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import free.video.downloader.statussaver.activity.MainActivity;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        MainActivity activity = this.activity;
        int status = state.installStatus();
        // Status 11 returns right after the snackbar and leaves registration untouched.
        if (status == 11) {
            activity.showUpdateReadySnackbar();
            return;
        }
        if (status == 4) {
            AppUpdateManager updateManager = activity.appUpdateManager;
            if (updateManager != null) {
                // The listener removed is the one held in activity.installStateListener, which may
                // differ from this instance. A null manager skips removal.
                InstallStateListener installStateListener = activity.installStateListener;
                updateManager.unregisterListener(installStateListener);
            }
        }
    }
}
