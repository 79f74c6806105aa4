package free.video.downloader.statussaver.dp_download.listeners;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Cancel" of the log-in prompt: without a log-in the screen has nothing to show, so the dialog
 * closes and so does the screen.
 */
public class LoginCancelListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public LoginCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
