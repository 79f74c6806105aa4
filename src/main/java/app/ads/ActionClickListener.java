/*
 * Handles taps on bottom-sheet buttons, choosing one of three actions by the mode fixed at
 * construction. Mode 0 counts the click in shared state, raises a static flag on MainActivity,
 * opens the system Wi-Fi settings and then closes the sheet. Mode 1 closes the sheet and
 * overwrites the clipboard. Any other mode closes the sheet and shows a login notice. The
 * two-argument constructor always produces mode 0.
 */
package app.ads;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.zenvolio.callbacks.DialogDismissListener;
import free.video.downloader.statussaver.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own actions, and every other value falls
     * through to the login notice.
     */
    public final int mode;

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final Activity activity;

    /**
     * Always sets mode 0, so a listener built this way opens Wi-Fi settings when tapped.
     */
    public ActionClickListener(Activity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.mode = 0;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    // The same static counter is also incremented by the tab-choice listener in
                    // this package.
                    SharedState.clickCount++;
                    Activity activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    MainActivity.hasOpenedAppFromNotification = true;
                    activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    // The sheet is dismissed only after startActivity returns, so if the launch
                    // throws, the sheet stays open.
                    dialog.dismiss();
                    return;
                }
            case 1:
                {
                    // Here the sheet is dismissed first, so it closes even when clipboard access
                    // fails.
                    dialog.dismiss();
                    Context context = this.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    try {
                        // The guarded cast turns an unexpected service object into null, and a
                        // null clipboard leaves the clipboard untouched.
                        Object systemService = context.getSystemService("clipboard");
                        ClipboardManager clipboard = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                        // An empty plain-text clip replaces whatever the user had copied, which
                        // clears the clipboard in practice.
                        ClipData clipData = ClipData.newPlainText("", "");
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clipData);
                        }
                    } catch (Exception e) {
                        // Failures are only logged and never propagate out of the click handler.
                        e.printStackTrace();
                    }
                    return;
                }
            default:
                {
                    dialog.dismiss();
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.activity);
                    // Explains why logging in is needed
                    builder.setMessage("👉 According to Facebook's new requirements,user in some countries need to login to access contents. You will find all downloader apps need login to perform well. \n   👉Private Account Photos, stories, Videos, reels, collections are downloadable after logging in.\n    👉 The website you will login is the Facebook official website. We won't get your information in any way\n    👉 After logging in, Facebook will probably send you an email. And we will save cookies locally to work properly.");
                    // The Okay button is wired to a DialogDismissListener built with mode 1.
                    DialogDismissListener d = new DialogDismissListener(1);
                    builder.setPositiveButton("Okay", d);
                    // Because the alert is non-cancelable, back presses and outside taps do not
                    // close it; only Okay does.
                    builder.setCancelable(false);
                    builder.create().show();
                    return;
                }
        }
    }

    /**
     * Explicit-mode constructor. The dialog comes first here, unlike in the mode-0 constructor.
     */
    public ActionClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, Activity activity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }
}
