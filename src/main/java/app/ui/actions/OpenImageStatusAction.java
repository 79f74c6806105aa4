package app.ui.actions;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ads.ResultCallback;
import free.video.downloader.statussaver.activity.ShowWhatsappData;

/**
 * Opens one WhatsApp status image of WhatsappImagesFragment (or, as OpenVideoStatusAction, one video of
 * WhatsappVideosFragment) in ShowWhatsappData, once the interstitial step is over
 * (app.ui.dialogs.ActionClickListener runs proceed() at once, or hands it to the ad callback as
 * onDone()). The click has already put the list in SharedState; position is the row and type the
 * list adapter's extra, which ShowWhatsappData uses to pick that list. kind 0: the document was
 * checked through its content provider (API 30 and later), 1: opened without that check.
 */
public class OpenImageStatusAction implements ResultCallback {
    public final Fragment fragment;
    public final Activity activity;
    public final int position;
    public final String type;
    public final int kind;

    public OpenImageStatusAction(Fragment fragment, Activity activity, int position, String type, int kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.position = position;
        this.type = type;
        this.kind = kind;
    }

    public final void proceed() {
        Activity host = this.activity;
        if (host == null || host.isFinishing() || !fragment.isAdded()) {
            return;
        }
        Intent intent = new Intent(host, ShowWhatsappData.class);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        host.startActivity(intent);
    }

    @Override
    public final void onDone() {
        proceed();
    }
}
