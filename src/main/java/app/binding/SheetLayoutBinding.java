package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binding of the single-video download sheet: thumbnail, title and size of the video, the option
 * rows and the loading row.
 */
public final class SheetLayoutBinding implements app.viewbinding.BindingHolder {
    public final View root;
    public final AppCompatImageView imageView;
    public final TextView titleView;
    public final TextView sizeView;
    public final View optionsLayout;
    public final View loadingLayout;

    public SheetLayoutBinding(View root, AppCompatImageView imageView, TextView titleView, TextView sizeView,
            View optionsLayout, View loadingLayout) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.sizeView = sizeView;
        this.optionsLayout = optionsLayout;
        this.loadingLayout = loadingLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
