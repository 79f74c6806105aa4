package listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ads.SharedState;

import free.video.downloader.statussaver.captions.activity.ActivityCaptionShare;

/*
 * The buttons of the caption share screen (ActivityCaptionShare), by action: 0 goes back; 1, 2 and
 * 3 send the caption (the screen's shareData) as text to Instagram, Facebook and Twitter, or say
 * that the app is not installed; 4 copies it to the clipboard. Every action but going back counts
 * as a click for the interstitial threshold.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ActivityCaptionShare share;
    public final int actionId;

    public ShareClickListener(ActivityCaptionShare share, int actionId) {
        this.share = share;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View v) {
        ActivityCaptionShare share = this.share;
        String text = share.shareData != null ? share.shareData : "";
        switch (actionId) {
            case 0:
                share.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                SharedState.clickCount++;
                sendTo("com.instagram.android", "Instagram", text);
                return;
            case 2:
                SharedState.clickCount++;
                sendTo("com.facebook.katana", "Facebook", text);
                return;
            case 3:
                SharedState.clickCount++;
                sendTo("com.twitter.android", "Twitter", text);
                return;
            default:
                SharedState.clickCount++;
                ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("caption", text));
                }
                Toast.makeText(share, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
    }

    /** Sends the caption as plain text straight to one app, if it is installed. */
    private void sendTo(String packageName, String appName, String text) {
        ActivityCaptionShare share = this.share;
        if (share.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
            Toast.makeText(share, appName + " not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(packageName);
        try {
            share.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
