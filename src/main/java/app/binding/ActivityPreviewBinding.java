/*
 * Holds the views of several same-shaped layouts in one class. The public constructor sorts five
 * views into named fields by variant. The two inflate methods build variants 1 and 2 from layout
 * resources: they look up each required child by id, fail fast when one is missing, and store each
 * view under several field names so that screens written against different names all find it.
 * getRoot returns the given or inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import free.video.downloader.statussaver.R;

/**
 * One class for several screens of the same shape: the tabbed intro sheets, the status lists, the
 * adult-site list, the tab list sheet, the options sheet and a tab-history row; variant tells which.
 */
public final class ActivityPreviewBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    /**
     * root is set for every variant; every other field stays null unless the variant that built
     * the binding assigns it.
     */
    public View root;
    public View adContainer;
    /** The adult-site screen's frame, where the browser fragment opens (variant 8). */
    public View webContainer;
    public View menuButton;
    public View backButton;
    public View rootLayout;
    public View siteList;
    public View imageView;
    public View tabLayout;
    public View viewPager;
    public View textView;
    public View dividerView;
    public View headerView;
    public View contentView;
    public View bottomView;
    public View closeButton;
    public View refreshButton;
    public View tabsList;
    public View cordinatorlayout;
    public View ivSiteIcon;
    public View ivDelete;
    public View name;
    public View tabName;
    public View pagerView;
    public View skipButton;
    public View firstButton;
    public View nextButton;
    public View secondButton;
    public View finishButton;
    public View thirdButton;
    public View doneButton;
    public View recyclerView;
    public View loadingLayout;
    public View loadingView;
    public View progressView;
    public View emptyLayout;
    public View emptyView;
    public View emptyImage;
    public View emptyIcon;
    public View emptyText;

    /**
     * The slots mean different views per variant. For example, variant 13 puts s1 in closeButton
     * and s5 in tabsList, while variant 8 puts s5 in siteList. A variant other than 8, 9, 10, 13
     * or 16 keeps only root.
     */
    public ActivityPreviewBinding(View root, View s1, View s2, View s3, View s4, View s5, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 8:
                // adContainer and webContainer are the same view, s1, so one frame answers to both
                // names.
                this.adContainer = s1;
                this.webContainer = s1;
                this.menuButton = s2;
                this.backButton = s3;
                this.rootLayout = s4;
                this.siteList = s5;
                break;
            case 9:
                this.adContainer = s1;
                this.imageView = s2;
                this.rootLayout = s3;
                this.tabLayout = s4;
                this.viewPager = s5;
                break;
            case 10:
                this.textView = s1;
                this.dividerView = s2;
                this.headerView = s3;
                this.contentView = s4;
                this.bottomView = s5;
                break;
            case 13:
                this.closeButton = s1;
                this.backButton = s2;
                this.refreshButton = s3;
                this.menuButton = s4;
                this.tabsList = s5;
                break;
            case 16:
                this.cordinatorlayout = s1;
                this.ivSiteIcon = s2;
                this.ivDelete = s3;
                this.name = s4;
                this.tabName = s5;
                break;
            default:
                break;
        }
    }

    /** Inflates R.layout.sheet_intro_pages and binds its views (variant 1). */
    public static ActivityPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies only layout parameters; attachToRoot is false, so the caller must add
        // the returned root to the hierarchy itself.
        View view = inflater.inflate(R.layout.sheet_intro_pages, parent, false);
        int id;
        id = R.id.intro_tabs;
        View tabLayout = ViewBindings.findChildViewById(view, id);
        // The children are checked in order, and the first missing one throws a
        // NullPointerException naming its resource. A layout that loses one of these ids therefore
        // fails here at inflation rather than later, when the view is used.
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.intro_pager;
        View viewPager = ViewBindings.findChildViewById(view, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.intro_skip;
        View skipButton = ViewBindings.findChildViewById(view, id);
        if (skipButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.intro_next;
        View nextButton = ViewBindings.findChildViewById(view, id);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.intro_finish;
        View finishButton = ViewBindings.findChildViewById(view, id);
        if (finishButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The private constructor skips the variant switch, so the fields are filled here. Several
        // names share one view: finishButton, thirdButton, textView and doneButton all hold
        // intro_finish.
        ActivityPreviewBinding binding = new ActivityPreviewBinding(view, 1);
        binding.tabLayout = tabLayout;
        binding.headerView = tabLayout;
        binding.viewPager = viewPager;
        binding.pagerView = viewPager;
        binding.skipButton = skipButton;
        binding.firstButton = skipButton;
        binding.contentView = skipButton;
        binding.nextButton = nextButton;
        binding.secondButton = nextButton;
        binding.finishButton = finishButton;
        binding.thirdButton = finishButton;
        binding.textView = finishButton;
        binding.doneButton = finishButton;
        return binding;
    }

    /** Inflates R.layout.fragment_status_list and binds its views (variant 2). */
    public static ActivityPreviewBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is inflated without layout parameters from a container;
        // the caller decides how it is laid out.
        View view = inflater.inflate(R.layout.fragment_status_list, null, false);
        int id;
        id = R.id.status_list;
        View recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.status_loading;
        View loadingLayout = ViewBindings.findChildViewById(view, id);
        if (loadingLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.status_empty;
        // status_empty must exist or inflation fails, but no field keeps it; the empty picture and
        // text are reached through emptyImage and emptyText.
        View emptyLayout = ViewBindings.findChildViewById(view, id);
        if (emptyLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.status_empty_image;
        View emptyImage = ViewBindings.findChildViewById(view, id);
        if (emptyImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.status_empty_text;
        View emptyText = ViewBindings.findChildViewById(view, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        ActivityPreviewBinding binding = new ActivityPreviewBinding(view, 2);
        binding.recyclerView = recyclerView;
        binding.loadingLayout = loadingLayout;
        binding.loadingView = loadingLayout;
        binding.progressView = loadingLayout;
        // The status pages show their empty state in status_loading (the images page by that name, the videos page
        // as emptyLayout); status_empty, which holds its picture and words, sits inside it.
        binding.emptyLayout = loadingLayout;
        binding.emptyView = loadingLayout;
        binding.emptyImage = emptyImage;
        binding.emptyIcon = emptyImage;
        binding.emptyText = emptyText;
        return binding;
    }

    /**
     * Called only by the two inflate methods; it sets root and variant and leaves every view field
     * for the caller to fill.
     */
    private ActivityPreviewBinding(View root, int variant) {
        this.variant = variant;
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
