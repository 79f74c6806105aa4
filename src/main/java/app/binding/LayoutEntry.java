package app.binding;

import android.view.View;

/**
 * Binding of the home search bar.
 */
public final class LayoutEntry implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View searchField;

    public LayoutEntry(View root, View s1, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 0:
                this.searchField = s1;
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
