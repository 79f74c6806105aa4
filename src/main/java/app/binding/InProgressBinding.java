/*
 * Holds the views of one of four layouts, chosen by variant, all built by the one constructor from
 * three child views. Variant 9 binds a card, a list and an empty layout, and variants 10 to 12
 * bind small rows. Any other variant keeps only the root.
 */
package app.binding;

import android.view.View;

/**
 * One class for the in-progress screen (9) and three small rows (10, 11, 12).
 */
public final class InProgressBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View selectedIcon;
    public View filterImage;
    public View titleText;
    public View imageView;
    public View textView;
    public View detailText;
    public View cardView;
    public View recyclerView;
    public View emptyLayout;
    public View emptyView;
    public View icon;
    public View title;
    public View subtitle;
    public View thumbnailImage;
    public View labelText;

    /**
     * Some views get two names: variant 9 stores s3 as both emptyLayout and emptyView, and variant
     * 11 stores s1 as imageView and thumbnailImage and s3 as detailText and labelText. Readers of
     * either name get the same object.
     */
    public InProgressBinding(View root, View s1, View s2, View s3, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 9:
                this.cardView = s1;
                this.recyclerView = s2;
                this.emptyLayout = s3;
                this.emptyView = s3;
                break;
            case 10:
                this.selectedIcon = s1;
                this.filterImage = s2;
                this.titleText = s3;
                break;
            case 11:
                this.imageView = s1;
                this.textView = s2;
                this.detailText = s3;
                // Names the media card row's coroutines use.
                this.thumbnailImage = s1;
                this.labelText = s3;
                break;
            case 12:
                this.icon = s1;
                this.title = s2;
                this.subtitle = s3;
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
