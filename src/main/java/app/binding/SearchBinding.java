/*
 * Holds the views of one of three screens, chosen by variant: the constructor takes the root and
 * seven child views by position and names them in each case, with some slots stored under two
 * names. Fields the variant does not fill stay null, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

/**
 * One class for the private media list (4), the download service list (5) and onboarding (3).
 */
public final class SearchBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View button;
    public View actionButton;
    public View adContainer;
    public View backButton;
    public View emptyLayout;
    public View recyclerView;
    public View searchView;
    public View toolbar;
    public View loadingLayout;
    public View emptyView;
    public View dividerView;
    public View sortRecyclerView;
    public View videoRecyclerView;
    public View startButton;
    public View doneButton;
    public View nextButton;
    public View rootLayout;
    public View tabLayout;
    public View skipButton;
    public View viewPager;

    public SearchBinding(View root, View s1, View s2, View s3, View s4, View s5, View s6, View s7, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 3:
                this.startButton = s1;
                // s1 is kept as both startButton and doneButton, so either name reaches the same
                // view in variant 3.
                this.doneButton = s1;
                this.nextButton = s2;
                this.adContainer = s3;
                this.rootLayout = s4;
                this.tabLayout = s5;
                this.skipButton = s6;
                this.viewPager = s7;
                break;
            case 4:
                this.button = s1;
                // Here s1 is likewise both button and actionButton.
                this.actionButton = s1;
                this.adContainer = s2;
                this.backButton = s3;
                this.emptyLayout = s4;
                this.recyclerView = s5;
                this.searchView = s6;
                this.toolbar = s7;
                break;
            case 5:
                this.loadingLayout = s1;
                this.emptyView = s2;
                this.dividerView = s3;
                this.sortRecyclerView = s4;
                this.videoRecyclerView = s5;
                // searchView and toolbar come from s6 and s7 in both variant 4 and variant 5, so
                // code that reads them works for either list.
                this.searchView = s6;
                this.toolbar = s7;
                break;
            // Other variants keep only the root.
            default:
                break;
        }
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
