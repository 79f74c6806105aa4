package app.binding;

import android.view.View;

/**
 * Binding of the new folder dialog.
 */
public final class AddFolderDialogBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View rootLayout;
    public View nameInput;

    public AddFolderDialogBinding(View root, View s1, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 0:
                this.rootLayout = root;
                this.nameInput = s1;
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
