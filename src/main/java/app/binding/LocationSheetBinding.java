package app.binding;

import android.view.View;

/**
 * Binding of the download location sheet: its root, through which the keyboard is hidden.
 */
public final class LocationSheetBinding implements app.viewbinding.BindingHolder {
    public final View root;
    public final View rootLayout;

    public LocationSheetBinding(View root) {
        this.root = root;
        this.rootLayout = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
