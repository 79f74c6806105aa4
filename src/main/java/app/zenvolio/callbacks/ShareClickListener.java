/*
 * Handles the share screen's buttons: a back action and four ways to send the saved image at
 * share.filePath as a content URI from the app's FileProvider. Three branches each target one app
 * package and first check that it has a launch intent, showing a toast when it doesn't; the
 * default lets the user pick any app. Every branch bumps the shared click counter, and failures
 * while building the URI or starting the activity are printed and swallowed.
 */
package app.zenvolio.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.SharedState;

import free.video.downloader.statussaver.zenvolio.activity.ActivityDpShare;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * 0 goes back, 1 to 3 send to one fixed package each, and any other value opens the general
     * chooser.
     */
    public final int actionId;
    public final ActivityDpShare share;
    public ShareClickListener(ActivityDpShare share, int actionId){
        this.actionId=actionId;
        this.share=share;
    }
    @Override
    public final void onClick(View v) {
        switch (actionId){
            case 0:{
                SharedState.clickCount++;
                this.share.getOnBackPressedDispatcher().onBackPressed();
                break;
            }

            case 1:{
                SharedState.clickCount++;
                // getLaunchIntentForPackage returns null when the package isn't installed or has
                // no launcher entry, and that is treated as not installed.
                if (this.share.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                    try {
                        ActivityDpShare activityDpShare = this.share;
                        // The authority is the app's package name plus ".provider", which must
                        // match a provider declared for this app; a null filePath becomes an empty
                        // path.
                        Uri uriForFile = FileProvider.getUriForFile(activityDpShare, this.share.getPackageName() + ".provider", new File(this.share.filePath == null ? "" : this.share.filePath));
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        intent.putExtra("android.intent.extra.STREAM", uriForFile);
                        // Setting the package sends the intent straight to that app, with no
                        // chooser.
                        intent.setPackage("com.instagram.android");
                        activityDpShare.startActivity(intent);
                    } catch (Exception e) {
                        // Catches IllegalArgumentException from getUriForFile when the path lies
                        // outside the provider's configured roots, and ActivityNotFoundException,
                        // among others; the click then ends with only a stack trace.
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this.share, "Instagram not installed", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2:{
                SharedState.clickCount++;
                Intent intent = new Intent("android.intent.action.SEND");
                // Unlike branch 1, this intent is still wrapped in a chooser, but setPackage
                // limits it to the one app.
                intent.setPackage("com.facebook.katana");
                if (this.share.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null) {
                    try {
                        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.share, this.share.getPackageName() + ".provider", new File(this.share.filePath == null ? "" : this.share.filePath)));
                        intent.setType("image/*");
                        intent.addFlags(1);
                        this.share.startActivity(Intent.createChooser(intent, "Share Gif."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this.share, "Facebook not installed", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3:{
                SharedState.clickCount++;
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setPackage("com.twitter.android");
                if (this.share.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.twitter.android") != null) {
                    try {
                        intent2.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.share, this.share.getPackageName() + ".provider", new File(this.share.filePath == null ? "" : this.share.filePath)));
                        intent2.setType("image/*");
                        intent2.addFlags(1);
                        this.share.startActivity(Intent.createChooser(intent2, "Share Gif."));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    Toast.makeText(this.share, "Twitter not installed", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // With no target package, the chooser lists the apps that accept an image SEND intent.
            default:{
                SharedState.clickCount++;
                try {
                    ActivityDpShare activityDpShare2 = this.share;
                    Uri uriForFile2 = FileProvider.getUriForFile(activityDpShare2, this.share.getPackageName() + ".provider", new File(this.share.filePath == null ? "" : this.share.filePath));
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    intent3.addFlags(524288);
                    intent3.setType("image/*");
                    intent3.putExtra("android.intent.extra.STREAM", uriForFile2);
                    activityDpShare2.startActivity(Intent.createChooser(intent3, "Share Image Using"));
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            }
        }
    }
}
