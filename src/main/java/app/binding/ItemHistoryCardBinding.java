package app.binding;

import android.view.View;

/**
 * The story header row (variant 28 of BioItemBinding).
 */
public final class ItemHistoryCardBinding extends BioItemBinding implements app.viewbinding.BindingHolder {
    public ItemHistoryCardBinding(View root, View s1, View s2, int variant) {
        super(root, s1, s2, variant);
    }

}
