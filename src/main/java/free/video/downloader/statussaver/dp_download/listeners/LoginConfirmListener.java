package free.video.downloader.statussaver.dp_download.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import free.video.downloader.statussaver.dp_download.activities.ActivityLoginAuth;

/**
 * "Log in" of the log-in prompt: opens the web log-in in log-in mode with request code 100, the
 * code the screens' onActivityResult checks before they search again.
 */
public class LoginConfirmListener implements DialogInterface.OnClickListener {
    public static final int REQUEST_LOGIN = 100;
    public final Activity activity;

    public LoginConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(activity, ActivityLoginAuth.class);
        intent.putExtra("LogIn", true);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
    }
}
