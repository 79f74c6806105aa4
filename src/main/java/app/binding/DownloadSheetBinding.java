package app.binding;

import android.view.View;

/**
 * Binding of the download dialog: thumbnail, title, size and the option rows.
 */
public final class DownloadSheetBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View thumbnail;
    public View titleText;
    public View sizeText;
    public View optionsLayout;
    public View downloadLayout;

    public DownloadSheetBinding(View root, View s1, View s2, View s3, View s4, View s5, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 0:
                this.thumbnail = s1;
                this.titleText = s2;
                this.sizeText = s3;
                this.optionsLayout = s4;
                this.downloadLayout = s5;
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
