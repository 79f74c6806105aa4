package app.binding;

import android.view.View;

/**
 * Binding of a plain row: only its root.
 */
public final class LayoutBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;

    public LayoutBinding(View root, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 29:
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
