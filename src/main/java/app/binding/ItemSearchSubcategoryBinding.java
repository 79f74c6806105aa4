package app.binding;

import android.view.View;

/**
 * The hashtag sub category row (variant 14 of BioHolder).
 */
public final class ItemSearchSubcategoryBinding extends BioHolder implements app.viewbinding.BindingHolder {
    public ItemSearchSubcategoryBinding(int variant, View root, View s1) {
        super(variant, root, s1);
    }

}
