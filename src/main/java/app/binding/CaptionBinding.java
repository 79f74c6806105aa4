package app.binding;

import android.view.View;

/**
 * The caption category row (variant 17 of ConstraintBinding).
 */
public final class CaptionBinding extends ConstraintBinding implements app.viewbinding.BindingHolder {
    public CaptionBinding(int variant, View root, View s1) {
        super(variant, root, s1);
    }

}
