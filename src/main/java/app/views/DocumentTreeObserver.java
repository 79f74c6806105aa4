package app.views;

/*
 * The WhatsApp status helper that a status list hands to its adapter: it keeps the host activity
 * and the fragment reference (a FragmentRef whose kind names the downloaded, images or videos
 * list) through which a tapped row is sent back to the list that shows it. Other packages named it
 * v2, app.util, app.observers and app.binding; they point here.
 */

import android.app.Activity;

public final class DocumentTreeObserver {
    public final Activity activity;
    public final Object fragmentRef;

    public DocumentTreeObserver(Activity activity, Object fragmentRef) {
        this.activity = activity;
        this.fragmentRef = fragmentRef;
    }
}
