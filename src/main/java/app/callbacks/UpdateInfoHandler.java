/*
 * Acts on an in-app update check result for MainActivity. When an update is available and the
 * chosen update type is allowed, the update flow starts. Otherwise, if an update has already been
 * downloaded, the activity shows its ready snackbar. Both modes run the same steps and differ only
 * in update type: 0 for mode 0 and 1 for any other mode.
 */
package app.callbacks;

import free.video.downloader.statussaver.activity.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateInfoHandler
        implements Function1
{
    /**
     * In the Play Core app update library, update type 0 is flexible and 1 is immediate; the mode
     * picks which one is checked and started.
     */
    public final int mode;
    public final MainActivity activity;

    public UpdateInfoHandler(MainActivity mainActivity, int mode)
    {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj)
    {
        Unit unit;
        switch (mode) {
            case 0: {
                boolean hasOpenedAppFromNotification = MainActivity.hasOpenedAppFromNotification;
                com.google.android.play.core.appupdate.AppUpdateInfo updateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) obj;

                Intrinsics.checkNotNullParameter(updateInfo, "appUpdateInfo");
                unit = Unit.INSTANCE;
                MainActivity mainActivity = activity;
                int code = updateInfo.updateAvailability();
                // updateAvailability 2 is UPDATE_AVAILABLE. Starting the flow returns at once, so
                // the downloaded check below runs only when no flow was started.
                if (code == 2) {
                    com.google.android.play.core.appupdate.AppUpdateOptions updateOptions = com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(0);
                    if (updateInfo.isUpdateTypeAllowed(updateOptions)) {
                        mainActivity.startUpdateFlow(updateInfo, 0);
                        return unit;
                    }
                }
                // installStatus 11 is DOWNLOADED, which leads to the snackbar even when no new
                // update is available.
                if (updateInfo.installStatus() == 11) {
                    mainActivity.showUpdateReadySnackbar();
                }
                break;
            }
            default: {
                boolean hasOpenedAppFromNotification = MainActivity.hasOpenedAppFromNotification;
                com.google.android.play.core.appupdate.AppUpdateInfo updateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) obj;

                Intrinsics.checkNotNullParameter(updateInfo, "appUpdateInfo");
                unit = Unit.INSTANCE;
                int code = updateInfo.updateAvailability();
                MainActivity mainActivity2 = activity;
                if (code == 2) {
                    // Same steps as mode 0, with type 1 for both the allowance check and
                    // startUpdateFlow.
                    com.google.android.play.core.appupdate.AppUpdateOptions updateOptions = com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(1);
                    if (updateInfo.isUpdateTypeAllowed(updateOptions)) {
                        mainActivity2.startUpdateFlow(updateInfo, 1);
                        return unit;
                    }
                }
                if (updateInfo.installStatus() == 11) {
                    mainActivity2.showUpdateReadySnackbar();
                }
                break;
            }
        }
        return unit;
    }
}
