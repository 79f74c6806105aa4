package app.binding;

import android.view.View;

/**
 * Binding of the caption category row: root and its name text.
 */
public class ConstraintBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View name;

    public ConstraintBinding(int variant, View root, View s1) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 17:
                this.name = s1;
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
