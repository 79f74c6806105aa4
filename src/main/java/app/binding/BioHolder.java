package app.binding;

import android.view.View;

/**
 * One class for small layouts of the same shape: the main screen root (13), a hashtag sub category row
 * (14) and an image item (16).
 */
public class BioHolder implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View rootLayout;
    public View mainLayout;
    public View name;
    public View image;

    public BioHolder(int variant, View root, View s1) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 13:
                this.rootLayout = s1;
                break;
            case 14:
                this.mainLayout = root;
                this.name = s1;
                break;
            case 16:
                this.image = s1;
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
