package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import free.video.downloader.statussaver.R;

/**
 * One class for the language row (11), a detail row (9), a site row (10) and the home menu card.
 */
public final class ItemLanguageBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View primaryView;
    public View secondaryView;
    public View tertiaryView;
    public View container;
    public View label;
    public View value;
    public View icon;
    public View title;
    public View subtitle;
    // Names the view holders use: the row's root and its title (value in 9, title in 10).
    public View rootView;
    public View titleText;

    // androidx.work.e_2 kind 17 (the compiled code uses this class as emoji2's metadata repo): the emoji
    // typeface and its metadata.
    public Object typeface;
    public Object metadata;

    public ItemLanguageBinding(android.graphics.Typeface typeface, Object metadata) {
        this.variant = -1;
        this.typeface = typeface;
        this.metadata = metadata;
    }

    public ItemLanguageBinding(View root, View s1, View s2, View s3, int variant) {
        this.variant = variant;
        this.root = root;
        this.rootView = root;
        this.titleText = s2;
        switch (this.variant) {
            case 9:
                this.container = s1;
                this.label = s2;
                this.value = s3;
                this.titleText = s3;
                break;
            case 10:
                this.icon = s1;
                this.title = s2;
                this.subtitle = s3;
                break;
            case 11:
                this.primaryView = s1;
                this.secondaryView = s2;
                this.tertiaryView = s3;
                break;
            default:
                break;
        }
    }

    /** Binds the views of an inflated R.layout.item_home_menu (variant 12). */
    public static ItemLanguageBinding bind(View view) {
        int id;
        id = R.id.menu_item_name;
        View primaryView = ViewBindings.findChildViewById(view, id);
        if (primaryView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.menu_item_icon;
        View secondaryView = ViewBindings.findChildViewById(view, id);
        if (secondaryView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        ItemLanguageBinding binding = new ItemLanguageBinding(view, 12);
        binding.primaryView = primaryView;
        binding.secondaryView = secondaryView;
        binding.tertiaryView = view;
        return binding;
    }

    private ItemLanguageBinding(View root, int variant) {
        this.variant = variant;
        this.root = root;
        this.rootView = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
