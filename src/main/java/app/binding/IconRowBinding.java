package app.binding;

import android.view.View;

/**
 * One class for several small layouts of three views besides the root (variant): a list item with an
 * icon, a layout and a text (11), a media grid card (12), a recent-link row (13), and the media item
 * page (the five-view constructor). v is the root.
 */
public final class IconRowBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public final View v;
    public final View u;
    public final View w;
    public final View x;
    public final View y;

    /** Variants 11 to 13: s1 is w, s2 is x, s3 is u. */
    public IconRowBinding(View root, View s1, View s2, View s3, int variant) {
        this.variant = variant;
        this.v = root;
        this.w = s1;
        this.x = s2;
        this.u = s3;
        this.y = null;
    }

    /** The media item page: u the subtitle, x the image, y the title, w the label. */
    public IconRowBinding(View root, View subtitle, View image, View title, View label) {
        this.variant = 0;
        this.v = root;
        this.u = subtitle;
        this.x = image;
        this.y = title;
        this.w = label;
    }

    @Override
    public View getRoot() {
        return this.v;
    }
}
