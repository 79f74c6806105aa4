/*
 * Click handler for the batch sheet's buttons, with the action fixed by the mode given at
 * construction. Share and copy both use fragment.title, which VideoListHandler sets to the top
 * entry's browserUrl, and fall back to "" when it is null. Mode 2 hands the download start to
 * VideoListHandler, and any other mode closes the sheet.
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
import kotlin.jvm.internal.Intrinsics;

public final class ResultClickListener implements View.OnClickListener {
    public final BatchDownloadSheet fragment;

    public final int mode;

    public ResultClickListener(BatchDownloadSheet batchDownloadSheet, int i) {
        this.mode = i;
        this.fragment = batchDownloadSheet;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity hostActivity;
        String shareText;
        // 0 = share the link, 1 = copy the link, 2 = start the download, other = close
        int i = mode;
        BatchDownloadSheet fragment = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException if the sheet is detached when the
                // click arrives.
                hostActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                String link = fragment.title;
                if (link != null) {
                    shareText = link;
                } else {
                    shareText = "";
                }
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", hostActivity.getString(2132017204));
                shareIntent.setFlags(402653184);
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                // The text goes out through a chooser titled "Choose one", with the subject taken
                // from a string resource.
                hostActivity.startActivity(Intent.createChooser(shareIntent, "Choose one"));
                break;
            case 1:
                Object systemService;
                Context context = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
                String copyText = fragment.title;
                if (copyText == null) {
                    copyText = "";
                }
                // Clipboard failures are swallowed, and a missing ClipboardManager skips the copy,
                // yet the confirmation toast below is still shown.
                try {
                    systemService = context.getSystemService("clipboard");
                    ClipboardManager clipboard = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    ClipData clip = ClipData.newPlainText("label", copyText);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                } catch (Exception unused) {
                }
                hostActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                String string = fragment.getString(2132017286);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Toast.makeText(hostActivity, string, 0).show();
                break;
            case 2:
                // VideoListHandler mode 2 takes its default branch, which checks connectivity and
                // storage permission before launching DownloadPlanner. It runs only while the
                // activity is neither finishing nor destroyed, and exceptions are printed, not
                // rethrown.
                VideoListHandler startDownload = new VideoListHandler(fragment, 2);
                Activity activity = fragment.getActivity();
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            startDownload.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                break;
            default:
                fragment.dismiss();
                break;
        }
    }
}
