// Stand-in for media3 (androidx.media3.exoplayer.trackselection.DefaultTrackSelector): built from a context and handed
// to ExoPlayer.Builder.setTrackSelector; it keeps the context and selects nothing.
package androidx.media3.exoplayer.trackselection;

import android.content.Context;

public class DefaultTrackSelector extends TrackSelector {
    private final Context context;

    public DefaultTrackSelector(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
