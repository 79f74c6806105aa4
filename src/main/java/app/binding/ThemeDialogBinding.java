package app.binding;

import android.view.View;

/**
 * Binding of the theme dialog.
 */
public final class ThemeDialogBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;

    public ThemeDialogBinding(View root, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 0:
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
