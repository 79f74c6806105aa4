package app.callbacks;

import com.google.android.play.core.appupdate.c_2;
import com.google.android.play.core.appupdate.d_2;
import com.google.android.play.core.install.zza;

import free.video.downloader.statussaver.activity.MainActivity;

public final class InstallStateListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Status 11 shows the update-ready snackbar; status 4 removes the activity's registered
     * listener so it gets no more updates. Other statuses are ignored.
     */
    public final void onInstallStateChanged(zza state) {
        MainActivity activity = this.activity;
        int status = state.a;
        if (status == 11) {
            activity.showUpdateReadySnackbar();
            return;
        }
        if (status == 4) {
            d_2 updateManager = activity.appUpdateManager;
            if (updateManager != null) {
                InstallStateListener installStateListener = activity.installStateListener;
                // Both the manager and its registry are locked, in this order, while the listener
                // is removed.
                synchronized (updateManager) {
                    c_2 registry = updateManager.b;
                    synchronized (registry) {
                        registry.a.h("unregisterListener");
                        registry.d.remove(installStateListener);
                        registry.a();
                    }
                }
            }
        }
    }
}
