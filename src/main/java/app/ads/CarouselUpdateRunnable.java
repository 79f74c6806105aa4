package app.ads;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;

import free.video.downloader.statussaver.activity.ActivityXLogin;
import free.video.downloader.statussaver.activity.ChangeDownloadLocationActivity;
import free.video.downloader.statussaver.activity.MainActivity;

/*
 * A delayed or posted step of one screen, chosen by kind; target is the screen it works on.
 * 20: a CarouselLayoutManager whose view changed bounds is laid out again. 25: the new-folder sheet
 * (CreatorItemBinding) focuses its name field and shows the keyboard.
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
            case 20:
                // The carousel's bounds changed: lay it out again so its keylines fit the new size.
                ((com.google.android.material.carousel.CarouselLayoutManager) target).requestLayout();
                return;
            case 25: {
                // The new-folder sheet is on screen: focus its name field and bring up the keyboard.
                android.view.View input = ((app.binding.CreatorItemBinding) target).inputView;
                input.requestFocus();
                android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                        input.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(input, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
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
