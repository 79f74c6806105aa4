package app.ads;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;

import free.video.downloader.statussaver.activity.ActivityXLogin;
import free.video.downloader.statussaver.activity.ChangeDownloadLocationActivity;
import free.video.downloader.statussaver.activity.MainActivity;

/*
 * A delayed or posted step of one screen, chosen by kind; target is the screen it works on.
 * 23: ActivityXLogin checks the login cookies again. 24: ChangeDownloadLocationActivity reloads its
 * folder list. 26: MainActivity, a second after it resumes, asks whether an update has finished
 * downloading and then offers to install it.
 */
public final class CarouselUpdateRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CarouselUpdateRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                ActivityXLogin.handleCookies((ActivityXLogin) target);
                return;
            case 24:
                ((ChangeDownloadLocationActivity) target).loadDirectories();
                return;
            case 26: {
                MainActivity activity = (MainActivity) target;
                if (activity.appUpdateManager == null) {
                    return;
                }
                Task<AppUpdateInfo> info = activity.appUpdateManager.getAppUpdateInfo();
                info.addOnSuccessListener(updateInfo -> {
                    if (updateInfo.installStatus() == InstallStatus.DOWNLOADED && !activity.isFinishing()) {
                        activity.showUpdateReadySnackbar();
                    }
                });
                return;
            }
            default:
                throw new IllegalStateException("CarouselUpdateRunnable: unknown kind " + kind);
        }
    }
}
