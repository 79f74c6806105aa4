/*
 * Stores the views of one of several layouts, chosen by variant. The five-view constructor spreads
 * four child views over fields for variants 10 to 12 and 15 to 18, and the ten-view and seven-view
 * constructors always build variants 20 and 21. Besides views it carries untyped holders:
 * transportContext, and a group of entries, preferences, separator and key. entries starts as an
 * empty ArrayDeque and separator as a comma. Fields the chosen variant does not assign stay null,
 * or keep these initial values.
 */
package app.binding;

import android.view.View;

/**
 * One class for several layouts of the same shape: the status tabs, folder rows, DP creator item,
 * image viewer, language and media screens (variant), the download dialog and the location dialog.
 */
public final class CreatorItemBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View container;
    public View tabs;
    public View toolbar;
    // Read by app.adapter.DispatchRunnable kind 8, where the compiled code uses this class as a crash-report
    // transport: its context (app.runtime.TransportContext).
    public Object transportContext;
    // androidx.work.e_2 kind 9 (the compiled code uses this class as a recent-entries store): the entries
    // (ArrayDeque<String>), the SharedPreferences they are saved to, the separator and the preference key.
    public Object entries = new java.util.ArrayDeque<String>();
    /**
     * No constructor sets preferences or key; they stay null until some other code assigns them.
     */
    public Object preferences;
    /**
     * separator defaults to the string ",". entries is declared Object, so a reader must cast it
     * back to ArrayDeque<String> before using it as a deque.
     */
    public Object separator = ",";
    public Object key;
    public View pager;
    public View delete;
    public View share;
    public View rename;
    public View name;
    public View backgroundImage;
    public View previewImage;
    public View maskLayout;
    public View progressBar;
    public View downloadButton;
    public View moreButton;
    public View imageView;
    public View rootLayout;
    public View adContainer;
    public View backButton;
    public View languageList;
    public View actionView;
    public View rootView;
    public View listView;
    public View emptyLayout;
    public View actionButton;
    public View thumbnailImage;
    public View leftPanel;
    public View firstOption;
    public View rightPanel;
    public View secondOption;
    public View infoText;
    public View labelText;
    public View selectionText;
    public View descriptionText;
    public View fileNameText;
    public View separatorView;
    public View button;
    public View inputView;
    public View clearIcon;
    public View closeIcon;
    public View dividerView;
    public View spacerView;

    /**
     * Variants 16 and 17 bind the same four fields in a different order: 16 takes s2 as rename and
     * s3 as share, and 17 takes s2 as share and s3 as rename. Variant 11 stores s4 as both
     * adContainer and emptyLayout. Any unlisted variant binds only the root.
     */
    public CreatorItemBinding(View root, View s1, View s2, View s3, View s4, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 10:
                this.adContainer = s1;
                this.backButton = s2;
                this.rootLayout = s3;
                this.languageList = s4;
                break;
            case 11:
                this.actionView = s1;
                this.rootView = s2;
                this.listView = s3;
                this.adContainer = s4;
                this.emptyLayout = s4;
                break;
            case 12:
                this.downloadButton = s1;
                this.moreButton = s2;
                this.imageView = s3;
                this.rootLayout = s4;
                break;
            case 15:
                this.container = s1;
                this.tabs = s2;
                this.toolbar = s3;
                this.pager = s4;
                break;
            case 16:
                this.delete = s1;
                this.rename = s2;
                this.share = s3;
                this.name = s4;
                break;
            case 17:
                this.delete = s1;
                this.share = s2;
                this.rename = s3;
                this.name = s4;
                break;
            case 18:
                this.backgroundImage = s1;
                this.previewImage = s2;
                this.maskLayout = s3;
                this.progressBar = s4;
                break;
            default:
                break;
        }
    }

    /**
     * The variant is always 20. s3, s4 and s6 each get two names (leftPanel and firstOption,
     * rightPanel and secondOption, labelText and selectionText); the other six views get one name
     * each.
     */
    public CreatorItemBinding(View root, View s1, View s2, View s3, View s4, View s5, View s6, View s7, View s8, View s9) {
        this.variant = 20;
        this.root = root;
        switch (this.variant) {
            case 20:
                this.actionButton = s1;
                this.thumbnailImage = s2;
                this.leftPanel = s3;
                this.firstOption = s3;
                this.rightPanel = s4;
                this.secondOption = s4;
                this.infoText = s5;
                this.labelText = s6;
                this.selectionText = s6;
                this.descriptionText = s7;
                this.fileNameText = s8;
                this.separatorView = s9;
                break;
            default:
                break;
        }
    }

    /**
     * The variant is always 21. The six child views fill button through spacerView in order, one
     * field each.
     */
    public CreatorItemBinding(View root, View s1, View s2, View s3, View s4, View s5, View s6) {
        this.variant = 21;
        this.root = root;
        switch (this.variant) {
            case 21:
                this.button = s1;
                this.inputView = s2;
                this.clearIcon = s3;
                this.closeIcon = s4;
                this.dividerView = s5;
                this.spacerView = s6;
                break;
            default:
                break;
        }
    }

    /**
     * Returns the root given to whichever constructor built the object.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
