package app.bio;

import android.app.Activity;
import android.content.Intent;

import app.ads.ResultCallback;

import free.video.downloader.statussaver.activity.PlayerActivity;
import free.video.downloader.statussaver.bio.activity.ActivityBioSubCategory;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

/**
 * The step that waits for an interstitial (or runs at once without one); kind picks it:
 * 0 (bio category tapped; activity, category list, position, name, image): opens
 *   ActivityBioSubCategory with TITLE, IMAGE and DATA_MODEL, the category's id, which is its
 *   place in the list counted from 1 (the bio texts name their category so);
 * 1 (downloaded video tapped; activity, VideoDetailsBucket, position, the downloaded list as
 *   JSON, the list fragment): opens the player on that video with the list to page through.
 */
public final class BioAdAction implements ResultCallback {
    public final Object activity;
    public final Object item;
    public final int position;
    public final Object text;
    public final Object extra;
    public final int kind;

    public BioAdAction(Object activity, Object item, int position, Object text, Object extra, int kind) {
        this.activity = activity;
        this.item = item;
        this.position = position;
        this.text = text;
        this.extra = extra;
        this.kind = kind;
    }

    /** Goes on with the step that waited for the ad. */
    public final void proceed() {
        Activity host = (Activity) this.activity;
        if (host == null) {
            return;
        }
        switch (kind) {
            case 0: {
                Intent intent = new Intent(host, ActivityBioSubCategory.class);
                intent.putExtra("TITLE", (String) text);
                intent.putExtra("IMAGE", (String) extra);
                intent.putExtra("DATA_MODEL", position + 1);
                host.startActivity(intent);
                return;
            }
            default: {
                VideoDetailsBucket track = (VideoDetailsBucket) item;
                Intent intent = new Intent(host, PlayerActivity.class);
                intent.putExtra("url", track != null ? track.getVideoPath() : null);
                intent.putExtra("id", "");
                intent.putExtra("position", position);
                intent.putExtra("list", (String) text);
                intent.putExtra("show_share", true);
                host.startActivity(intent);
            }
        }
    }

    @Override
    public final void onDone() {
        proceed();
    }
}
