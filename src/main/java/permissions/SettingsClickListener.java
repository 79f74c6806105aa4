package permissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Go to settings" button of a permission dialog: closes the dialog and opens this app's page in
 * the system settings, where the permissions can be granted. requestCode is the code the settings
 * page is started with, so the screen can check again when it returns.
 */
public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int requestCode;

    public SettingsClickListener(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
