package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.ads.ResultCallback;
import free.video.downloader.statussaver.activity.ShowWhatsappData;
import free.video.downloader.statussaver.fragment.WhatsappDownloadedFragment;

/**
 * The step that waits for an interstitial (or runs at once without one) when a saved status is
 * tapped on the downloaded-status list (app.ui.dialogs.ActionClickListener kind 2). Kind 5 opens
 * the status viewer at that position; the caller has already put the list in
 * SharedState.downloadedStatuses, and type (the adapter's extra) tells the viewer how to page.
 */
public final class PendingTask implements ResultCallback {
    public final WhatsappDownloadedFragment fragment;
    public final int position;
    public final String type;
    public final int kind;

    public PendingTask(WhatsappDownloadedFragment fragment, int position, String type, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.type = type;
        this.kind = kind;
    }

    /** Goes on with the step that waited for the ad; nothing happens once the fragment has left its activity. */
    public final void proceed() {
        Activity host = fragment.getActivity();
        if (host == null || !fragment.isAdded()) {
            return;
        }
        Intent intent = new Intent(host, ShowWhatsappData.class);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        fragment.startActivity(intent);
    }

    @Override
    public final void onDone() {
        proceed();
    }
}
