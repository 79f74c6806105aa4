/*
 * Click handler for a dialog's buttons that always dismisses the dialog first, then either
 * finishes MainActivity or starts its app update check, as chosen by mode.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import free.video.downloader.statussaver.activity.MainActivity;

public final class DialogClickListener
        implements View.OnClickListener
{
    /**
     * 0 selects closing the activity; any other value, negative ones included, selects the update
     * check.
     */
    public final int mode;
    public final Dialog dialog;
    public final MainActivity activity;

    public DialogClickListener(Dialog dialog, MainActivity activity, int mode)
    {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        MainActivity mainActivity = this.activity;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0: {
                boolean hasOpenedAppFromNotification = MainActivity.hasOpenedAppFromNotification;
                dialog.dismiss();
                mainActivity.finish();
                break;
            }
            default: {
                boolean hasOpenedAppFromNotification = MainActivity.hasOpenedAppFromNotification;
                dialog.dismiss();
                // Every mode but 0 lands here, so the update check runs only after the dialog is
                // gone.
                mainActivity.checkForAppUpdate();
                break;
            }
        }
    }
}
