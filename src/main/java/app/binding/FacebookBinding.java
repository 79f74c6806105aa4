package app.binding;

import android.view.View;

/**
 * Binding of the link input of the Facebook screen.
 */
public final class FacebookBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View inputField;

    public FacebookBinding(View root, View s1, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 0:
                this.inputField = s1;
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
