/*
 * Keeps one list row's root layout, icon and label, and exposes the icon and label under two names
 * each that refer to the same objects.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.BindingHolder;

public final class ItemHashtagCategoryBinding implements BindingHolder {
    /**
     * Taken from the last constructor argument, fixed at construction and read only by getRoot.
     */
    public final int classId;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView labelText;
    // Names the home items list uses for the same two views.
    public final AppCompatImageView icon;
    public final AppCompatTextView title;

    public ItemHashtagCategoryBinding(ConstraintLayout rootView, AppCompatImageView iconImage, AppCompatTextView labelText, int classId) {
        this.classId = classId;
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.icon = iconImage;
        this.title = labelText;
    }

    @Override
    public final View getRoot() {
        // Every layout variant shares the same root view.
        switch (this.classId) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
