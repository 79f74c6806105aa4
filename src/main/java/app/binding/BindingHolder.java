/*
 * Sorts up to eight views into named fields according to a variant number, for layouts that share
 * a slot count but not a meaning. The main constructor switches on the variant and writes each
 * slot into one or more fields. The six-slot constructor always builds variant 7, the theme-mode
 * chooser. Screens then read whichever field names they were written against, and fields the
 * variant does not assign stay null.
 */
package app.binding;

import android.view.View;

/**
 * One class for several screens of the same shape: the link fragment (8), a media row (9), the DP share
 * (4) and DP tabs (5) screens, hashtag sub categories (6) and caption share (3). The DP screens read
 * the views by position (second ... ninth).
 */
public final class BindingHolder implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    /**
     * root is set by both constructors, for every variant.
     */
    public View root;
    public View firstButton;
    public View clearButton;
    public View secondButton;
    public View downloadButton;
    public View thirdButton;
    public View pasteButton;
    public View contentLayout;
    public View adContainer;
    public View iconButton;
    public View inputField;
    public View linkInput;
    public View toolbar;
    public View actionButton;
    public View menuButton;
    public View thumbnailImage;
    public View downloadedLayout;
    public View playIcon;
    public View iconView;
    public View titleText;
    public View second;
    public View third;
    public View fourth;
    public View fifth;
    public View sixth;
    public View seventh;
    public View eighth;
    public View ninth;
    public View loadingLayout;
    public View emptyStateLayout;
    public View progressText;
    public View subCategoryList;
    public View recyclerView;
    public View backButton;
    public View loadingAnimation;
    public View animationView;
    public View mainLayout;
    public View fourthButton;
    public View rootLayout;
    public View shareText;
    public View darkModeLayout;
    public View darkModeRadio;
    public View lightModeLayout;
    public View lightModeRadio;
    public View systemModeLayout;
    public View systemModeRadio;
    // Names the DP tabs screen (variant 5) uses for its slots.
    public View container;
    public View lottie;
    public View emptyView;
    public View tabLayout;
    public View pager;

    /**
     * The slots mean different views per variant. For example, variant 8 stores s7 as both
     * inputField and linkInput, while variant 3 stores s7 as rootLayout. A variant with no case,
     * such as 0, 1 or 2, keeps only root.
     */
    public BindingHolder(View root, View s1, View s2, View s3, View s4, View s5, View s6, View s7, View s8, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 3:
                this.adContainer = s1;
                this.backButton = s2;
                this.firstButton = s3;
                this.secondButton = s4;
                this.thirdButton = s5;
                this.fourthButton = s6;
                this.rootLayout = s7;
                this.shareText = s8;
                break;
            case 4:
                // Variant 4 fills only the positional fields, so its screen must read second
                // through ninth, where second is s1 and ninth is s8.
                this.second = s1;
                this.third = s2;
                this.fourth = s3;
                this.fifth = s4;
                this.sixth = s5;
                this.seventh = s6;
                this.eighth = s7;
                this.ninth = s8;
                break;
            case 5:
                // Variant 5 also fills the positional fields. container and second are therefore
                // both s1, and pager and ninth are both s8. s2, s3 and s5 can be reached only as
                // third, fourth and sixth.
                this.container = s1;
                this.lottie = s4;
                this.emptyView = s6;
                this.tabLayout = s7;
                this.pager = s8;
                this.second = s1;
                this.third = s2;
                this.fourth = s3;
                this.fifth = s4;
                this.sixth = s5;
                this.seventh = s6;
                this.eighth = s7;
                this.ninth = s8;
                break;
            case 6:
                // loadingLayout and contentLayout are one view, s1. Likewise subCategoryList and
                // recyclerView are both s3, and loadingAnimation and animationView are both s5.
                this.loadingLayout = s1;
                // The screen hides the loading ConstraintLayout through contentLayout and shows the
                // RelativeLayout (s7) as its empty state.
                this.emptyStateLayout = s7;
                this.adContainer = s2;
                this.subCategoryList = s3;
                this.recyclerView = s3;
                this.backButton = s4;
                this.loadingAnimation = s5;
                this.animationView = s5;
                this.mainLayout = s6;
                this.contentLayout = s1;
                this.titleText = s8;
                break;
            case 8:
                // Each button is kept under a position name and an action name: s1 is firstButton
                // and clearButton, s2 is secondButton and downloadButton, and s3 is thirdButton
                // and pasteButton.
                this.firstButton = s1;
                this.clearButton = s1;
                this.secondButton = s2;
                this.downloadButton = s2;
                this.thirdButton = s3;
                this.pasteButton = s3;
                this.contentLayout = s4;
                this.adContainer = s5;
                this.iconButton = s6;
                this.inputField = s7;
                this.linkInput = s7;
                this.toolbar = s8;
                break;
            case 9:
                this.actionButton = s1;
                this.downloadButton = s2;
                this.menuButton = s3;
                this.thumbnailImage = s4;
                this.downloadedLayout = s5;
                // The delete action hides the same LinearLayout row (s5) through contentLayout.
                this.contentLayout = s5;
                // playIcon and iconView are one view, s7, just as titleText and progressText are
                // both s8.
                this.playIcon = s7;
                this.iconView = s7;
                this.titleText = s8;
                // The download progress (percent) is written into the row's text.
                this.progressText = s8;
                break;
            default:
                break;
        }
    }

    /**
     * The variant is fixed at 7 before the switch, so case 7 is always taken. The six slots always
     * become the dark, light and system layout–radio pairs, in that order.
     */
    public BindingHolder(View root, View s1, View s2, View s3, View s4, View s5, View s6) {
        this.variant = 7;
        this.root = root;
        switch (this.variant) {
            case 7:
                this.darkModeLayout = s1;
                this.darkModeRadio = s2;
                this.lightModeLayout = s3;
                this.lightModeRadio = s4;
                this.systemModeLayout = s5;
                this.systemModeRadio = s6;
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
