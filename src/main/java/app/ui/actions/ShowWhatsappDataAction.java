/*
 * When its ResultCallback completes, opens the ShowWhatsappData activity from the fragment,
 * passing the stored position and type as extras. Both mode branches build the same intent, so
 * mode does not change the outcome.
 */
package app.ui.actions;

import android.content.Intent;
import app.ads.ResultCallback;
import free.video.downloader.statussaver.activity.ShowWhatsappData;
import free.video.downloader.statussaver.fragment.WhatsappVideosFragment;

public final class ShowWhatsappDataAction implements ResultCallback {
    public final int mode;
    public final WhatsappVideosFragment fragment;
    public final androidx.fragment.app.FragmentActivity activity;
    /**
     * Sent as an int extra under the key position.
     */
    public final int position;
    /**
     * Sent as a string extra under the key type.
     */
    public final String type;

    public ShowWhatsappDataAction(WhatsappVideosFragment fragment, androidx.fragment.app.FragmentActivity activity,
                                  int position, String type, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.activity = activity;
        this.position = position;
        this.type = type;
    }

    @Override
    public final void onDone() {
        switch (this.mode) {
            case 0:
                {
                    Intent intent = new Intent(this.activity, ShowWhatsappData.class);
                    intent.putExtra("position", this.position);
                    intent.putExtra("type", this.type);
                    // Started through the fragment, which must still be attached when onDone runs
                    // or startActivity throws.
                    this.fragment.startActivity(intent);
                    return;
                }
            default:
                {
                    Intent intent = new Intent(this.activity, ShowWhatsappData.class);
                    intent.putExtra("position", this.position);
                    intent.putExtra("type", this.type);
                    this.fragment.startActivity(intent);
                    return;
                }
        }
    }
}
