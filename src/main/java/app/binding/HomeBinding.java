package app.binding;

import android.view.View;

/**
 * Binding of the home screen scroll view.
 */
public final class HomeBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View scrollView;

    public HomeBinding(View root, View s1, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 0:
                this.scrollView = s1;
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
