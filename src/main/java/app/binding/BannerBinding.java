package app.binding;

import android.view.View;

/**
 * Binding of two small rows: a banner image with a play icon (variant 0) and a resolution row (variant 1).
 */
public final class BannerBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View image;
    public View playIcon;
    public View primaryText;
    public View secondaryText;

    // androidx.work.e_2 kinds 21 and 23, where the compiled code uses this class for two Firestore
    // internals: the index backfill scheduler (backfiller, async queue, current task) and the overlay
    // migration (remote document cache, mutation queue, overlay cache, index manager).
    public Object backfiller;
    public Object asyncQueue;
    public Object task;
    public Object remoteDocumentCache;
    public Object mutationQueue;
    public Object overlayCache;
    public Object indexManager;
    public java.util.Map recalculated;

    public BannerBinding(Object remoteDocumentCache, Object mutationQueue, Object overlayCache, Object indexManager) {
        this.variant = -1;
        this.remoteDocumentCache = remoteDocumentCache;
        this.mutationQueue = mutationQueue;
        this.overlayCache = overlayCache;
        this.indexManager = indexManager;
    }

    /** Rebuilds the overlays of the given documents: keeps the documents whose overlays were recalculated. */
    public void recalculateOverlays(java.util.Map documents) {
        recalculated = new java.util.HashMap(documents);
    }

    public BannerBinding(View root, View s1, View s2, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 0:
                this.image = s1;
                this.playIcon = s2;
                break;
            case 1:
                this.primaryText = s1;
                this.secondaryText = s2;
                break;
            default:
                break;
        }
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
