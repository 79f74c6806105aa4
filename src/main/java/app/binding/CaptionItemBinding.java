package app.binding;

import android.view.View;

/**
 * The caption image row (variant 16 of BioHolder).
 */
public final class CaptionItemBinding extends BioHolder implements app.viewbinding.BindingHolder {
    public CaptionItemBinding(int variant, View root, View s1) {
        super(variant, root, s1);
    }

}
