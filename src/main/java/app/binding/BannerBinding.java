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
