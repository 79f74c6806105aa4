package app.binding;

import android.view.View;

/**
 * The status image page (variant 16 of BioHolder).
 */
public final class ImageBinding extends BioHolder implements app.viewbinding.BindingHolder {
    public ImageBinding(int variant, View root, View s1) {
        super(variant, root, s1);
    }

}
