/*
 * Handles taps on the download sheet, with the action id given at construction choosing what each
 * onClick does to the shared fragment. Id 0 and the default build a DownloadDialogCallback, id 3
 * for the debounced download and id 0 for the rename sheet, and invoke it only while the fragment
 * is attached and its activity is alive. The other ids dismiss the loading dialog and cancel
 * FFmpegKit work, open the player on the fragment's output path, share or copy the fragment's
 * browser URL, or dismiss the sheet.
 */
package app.batch.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.arthenica.ffmpegkit.FFmpegKit;

import free.video.downloader.statussaver.activity.PlayerActivity;

// Click handler for the download sheet; actionId selects which action runs
public final class DownloadDialogClickListener implements View.OnClickListener {
    /**
     * 0 to 5 map to distinct actions, and any other value opens the rename sheet.
     */
    public final int actionId;
    public final DownloadBottomSheet fragment;

    public DownloadDialogClickListener(DownloadBottomSheet fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                // The callback has no case for 3, so this runs its download branch.
                DownloadDialogCallback clickAction = new DownloadDialogCallback(this.fragment, 3);
                Activity activity = this.fragment.getActivity();
                // Runs the action only while the fragment is attached and its activity is neither
                // finishing nor destroyed; exceptions it throws are printed and not rethrown.
                if (activity != null && this.fragment.isAdded() && !this.fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            clickAction.invoke(activity);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                androidx.appcompat.app.AppCompatDialog loadingDialog = this.fragment.bottomSheetDialog;
                if (loadingDialog != null) {
                    // The loading dialog is closed before FFmpegKit.cancel stops running sessions,
                    // and the sheet itself is dismissed last.
                    loadingDialog.dismiss();
                }
                FFmpegKit.cancel();
                this.fragment.dismiss();
                return;
            }
            case 2: {
                androidx.appcompat.app.AppCompatDialog loadingDialog = this.fragment.bottomSheetDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Context requireContext = this.fragment.getActivity();
                Intent intent = new Intent(requireContext, PlayerActivity.class);
                // The player gets the saved output path, a fixed id of "0" and a flag that turns
                // sharing on.
                intent.putExtra("url", this.fragment.outputPath);
                intent.putExtra("id", "0");
                intent.putExtra("show_share", true);
                this.fragment.startActivity(intent);
                return;
            }
            case 3: {
                DownloadBottomSheet downloadBottomSheet = this.fragment;
                FragmentActivity context = downloadBottomSheet.requireActivity();
                // browserUrl is set by the list callback; until that has run, the shared text is
                // null.
                String charSequence = downloadBottomSheet.browserUrl;
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.SUBJECT", context.getString(2132017204));
                intent2.setFlags(402653184);
                intent2.putExtra("android.intent.extra.TEXT", charSequence);
                // Wrapping the send intent in a chooser lets the user pick the target app each
                // time.
                context.startActivity(Intent.createChooser(intent2, "Choose one"));
                return;
            }
            case 4: {
                DownloadBottomSheet downloadBottomSheet = this.fragment;
                Context requireActivity = downloadBottomSheet.requireActivity();
                String charSequence = downloadBottomSheet.browserUrl;
                try {
                    Object systemService = requireActivity.getSystemService("clipboard");
                    // If the clipboard service is missing or of another type the clip is not set,
                    // and any exception is ignored; the toast below shows in every case.
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    ClipData clipData = ClipData.newPlainText("label", charSequence);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clipData);
                    }
                }
                catch (Exception ignored) {}
                FragmentActivity context = downloadBottomSheet.requireActivity();
                String text = downloadBottomSheet.getString(2132017286);
                Toast.makeText(context, text, 0).show();
                return;
            }
            case 5: {
                this.fragment.dismiss();
                return;
            }
            default: {
                // Any other id builds the rename action, callback 0, under the same lifecycle
                // guard.
                DownloadDialogCallback clickAction = new DownloadDialogCallback(this.fragment, 0);
                Activity activity = this.fragment.getActivity();
                if (activity != null && this.fragment.isAdded() && !this.fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            clickAction.invoke(activity);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
