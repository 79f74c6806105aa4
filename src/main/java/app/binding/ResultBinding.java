/*
 * Holds the views of one of three screens, chosen by variant. The constructor takes the root and
 * ten child views by position, and each case gives those slots its own names, so a slot means
 * different things in each variant. Several slots are kept under two names so that callers can
 * read either one. Fields a variant does not fill stay null, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

/**
 * One class for the video select sheet (4), the download location screen (2) and the hashtag details (3).
 */
public final class ResultBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View firstLayout;
    public View secondLayout;
    public View thirdLayout;
    public View adContainer;
    public View firstView;
    public View firstText;
    public View countText;
    public View secondText;
    public View hintText;
    public View recyclerView;
    public View thirdText;
    public View singleText;
    public View secondView;
    public View homeButton;
    public View saveButton;
    public View rootLayout;
    public View pathContainer;
    public View pathScrollView;
    public View backButton;
    public View placeholderImage;
    public View emptyView;
    public View changeButton;
    public View copyButton;
    public View loadingLayout;
    public View fourthShareOption;
    public View secondShareOption;
    public View firstShareOption;
    public View thirdShareOption;
    public View mainLayout;
    public View tagCountText;
    public View tagsLayout;
    public View titleText;
    /** Variant 4: the row whose click hides the keyboard (ClickHandler kind 16 reads it as container). */
    public View container;

    /**
     * As an example of what a slot means, s2 becomes saveButton for variant 2, backButton for 3
     * and secondLayout for 4, so callers must pass the views in the order of the variant they
     * intend.
     */
    public ResultBinding(View root, View s1, View s2, View s3, View s4, View s5, View s6, View s7, View s8, View s9, View s10, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 2:
                this.homeButton = s1;
                this.saveButton = s2;
                this.rootLayout = s3;
                this.pathContainer = s4;
                this.pathScrollView = s5;
                this.backButton = s6;
                this.placeholderImage = s7;
                // In variant 2 one view serves as both the placeholder image and the empty view,
                // and s9 below is likewise both copyButton and loadingLayout.
                this.emptyView = s7;
                this.changeButton = s8;
                this.copyButton = s9;
                this.loadingLayout = s9;
                this.recyclerView = s10;
                break;
            case 3:
                // adContainer and backButton are names shared across variants but filled from
                // different slots: adContainer is s1 here and s4 in variant 4, and backButton is
                // s2 here and s6 in variant 2.
                this.adContainer = s1;
                this.backButton = s2;
                this.fourthShareOption = s3;
                this.secondShareOption = s4;
                this.firstShareOption = s5;
                this.thirdShareOption = s6;
                this.mainLayout = s7;
                this.tagCountText = s8;
                this.tagsLayout = s9;
                this.titleText = s10;
                break;
            case 4:
                this.firstLayout = s1;
                this.secondLayout = s2;
                this.thirdLayout = s3;
                this.container = s3;
                this.adContainer = s4;
                this.firstView = s5;
                // "Select all" (s6) is the hint shown once the rows are cleared; "Deselect all" (s7) shows while
                // every row is ticked.
                this.firstText = s6;
                this.hintText = s6;
                this.secondText = s7;
                this.countText = s7;
                this.recyclerView = s8;
                this.thirdText = s9;
                this.singleText = s9;
                this.secondView = s10;
                break;
            // Any other variant keeps only the root and the variant, and every view field stays
            // null.
            default:
                break;
        }
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
