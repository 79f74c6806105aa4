/*
 * Keeps the views of one history row: the constructor always stores the root, but maps the six
 * child views to row names only for variant 6; getRoot returns the root.
 */
package app.binding;

import android.view.View;

/**
 * Binding of the history row.
 */
public final class ItemHistoryBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View itemLayout;
    public View ivSiteIcon;
    public View ivDelete;
    public View hostUrl;
    public View detailedUrl;
    public View generalHistory;

    public ItemHistoryBinding(View root, View s1, View s2, View s3, View s4, View s5, View s6, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 6:
                this.itemLayout = s1;
                this.ivSiteIcon = s2;
                this.ivDelete = s3;
                this.hostUrl = s4;
                this.detailedUrl = s5;
                this.generalHistory = s6;
                break;
            // Any other variant drops s1 to s6, which leaves every child field null.
            default:
                break;
        }
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
