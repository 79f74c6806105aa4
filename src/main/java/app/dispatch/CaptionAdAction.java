package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import app.ads.ResultCallback;
import app.dpcreator.DpHolder;
import app.dpcreator.DpViewHolder;

import free.video.downloader.statussaver.activity.ShowWhatsappData;
import free.video.downloader.statussaver.captions.activity.ActivityCaptionSubCategory;
import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;
import free.video.downloader.statussaver.model.DpCreatorImage;

/**
 * The step that waits for an interstitial (or runs at once without one); kind picks it:
 * 2 (caption category tapped; ActivityCaptions, category name, position): opens
 *   ActivityCaptionSubCategory on that category ("position", "title");
 * 3 (DP frame tapped; the frame's DpViewHolder, its DpHolder, position): opens the DP editor on
 *   that frame ("link", its preview) of that category ("dpId");
 * 4 (downloaded image tapped; activity, position, the list fragment): opens the image viewer on
 *   the downloaded list at that position.
 */
public final class CaptionAdAction implements ResultCallback {
    public final Object owner;
    public final Object target;
    public final int position;
    public final int kind;

    public CaptionAdAction(Object owner, Object target, int position, int kind) {
        this.owner = owner;
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    public CaptionAdAction(Object owner, int position, Object target, int kind) {
        this(owner, target, position, kind);
    }

    /** Goes on with the step that waited for the ad. */
    public final void proceed() {
        switch (kind) {
            case 2: {
                Activity host = (Activity) owner;
                if (host == null) {
                    return;
                }
                Intent intent = new Intent(host, ActivityCaptionSubCategory.class);
                intent.putExtra("position", position);
                intent.putExtra("title", (String) target);
                host.startActivity(intent);
                return;
            }
            case 3: {
                DpViewHolder holder = (DpViewHolder) owner;
                DpHolder adapter = (DpHolder) target;
                Context context = holder.itemView.getContext();
                Intent intent = new Intent(context, ActivityDpEditor.class);
                intent.putExtra("dpId", adapter.category);
                intent.putExtra("link", ((DpCreatorImage) adapter.items.get(position)).getPreview());
                if (!(unwrap(context) instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            }
            default: {
                Activity host = (Activity) owner;
                if (host == null) {
                    return;
                }
                Intent intent = new Intent(host, ShowWhatsappData.class);
                intent.putExtra("position", position);
                intent.putExtra("type", "download");
                host.startActivity(intent);
            }
        }
    }

    @Override
    public final void onDone() {
        proceed();
    }

    private static Context unwrap(Context context) {
        Context current = context;
        while (!(current instanceof Activity) && current instanceof ContextWrapper
                && ((ContextWrapper) current).getBaseContext() != current) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        return current;
    }
}
