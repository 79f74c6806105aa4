/*
 * Keeps the views of either the in-progress download row (variant 0, built by the thirteen-view
 * constructor) or sheet_download_list (variant 1 through inflate, or a subclass through
 * bindSheet). bindSheet checks eleven required children and fails on the first one missing. It
 * then fetches thumbnail, title and size through required and assigns every field. A subclass
 * passes its own instance in, and the generic return keeps the subclass type. The class also
 * carries untyped holders (currentUser, pendingWritesCallbacks, localStore, remoteStore) and
 * lastChanges, which emitNewSnapshots overwrites.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import free.video.downloader.statussaver.R;

/**
 * One class for the in-progress download row and the two download sheets. The sheets hold it as
 * DownloadSheetBinding (DownloadBottomSheet) or SheetLayoutBinding (BatchDownloadSheet), which add the
 * names their callbacks read for the video's thumbnail, title, size, option rows and loading row.
 */
public class ItemBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View cancelButton;
    public View completedIcon;
    public View deleteButton;
    public View infoButton;
    public View noInternetIcon;
    public View titleText;
    public View pauseButton;
    public View sizeText;
    public View resumeButton;
    public View thumbnailImage;
    public View thumbnail;
    public View selectCheckBox;
    public View progressIndicator;
    public View contentLayout;
    public View rootLayout;
    public View menuLayout;
    public View selectAllButton;
    public View deselectAllButton;
    public View copyButton;
    public View shareButton;
    public View optionLayout;
    public View actionLayout;
    public View recyclerView;
    // Read by app.adapter.DispatchRunnable kind 21, where the compiled code uses this class as Firestore's sync
    // engine: current user (app.auth.User), pending-write callbacks (HashMap of task lists), local store
    // (app.local.LocalStore), remote store (app.dispatch.StreamState); emitNewSnapshots keeps the last changes.
    public Object currentUser;
    /**
     * pendingWritesCallbacks starts as an empty HashMap and the other holders start null; no
     * constructor changes them.
     */
    public Object pendingWritesCallbacks = new java.util.HashMap<>();
    public Object localStore;
    public Object remoteStore;
    public java.util.Map lastChanges;

    /**
     * Keeps only the latest map: each call replaces lastChanges with the changes given, and
     * earlier values are dropped.
     */
    public void emitNewSnapshots(java.util.Map changes, Object remoteEvent) {
        lastChanges = changes;
    }
    public View footerLayout;
    public View adContainer;

    /**
     * The variant is always 0. s10 is stored as both thumbnailImage and thumbnail, so callers
     * reading either name get the same view.
     */
    public ItemBinding(View root, View s1, View s2, View s3, View s4, View s5, View s6, View s7, View s8, View s9, View s10, View s11, View s12) {
        this.variant = 0;
        this.root = root;
        switch (this.variant) {
            case 0:
                this.cancelButton = s1;
                this.completedIcon = s2;
                this.deleteButton = s3;
                this.infoButton = s4;
                this.noInternetIcon = s5;
                this.titleText = s6;
                this.pauseButton = s7;
                this.sizeText = s8;
                this.resumeButton = s9;
                this.thumbnailImage = s10;
                this.thumbnail = s10;
                this.selectCheckBox = s11;
                this.progressIndicator = s12;
                break;
            default:
                break;
        }
    }

    /** Inflates R.layout.sheet_download_list and binds its views (variant 1). */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // It is inflated against parent with attachToRoot false, so the root gets layout params
        // from the parent but is not added to it.
        View view = inflater.inflate(R.layout.sheet_download_list, parent, false);
        // The protected constructor leaves every child field null; bindSheet then fills them on
        // this same object and returns it.
        return bindSheet(new ItemBinding(view, 1));
    }

    /** Binds the views of sheet_download_list (inflated as binding.root) that both sheets read. */
    protected static <T extends ItemBinding> T bindSheet(T binding) {
        // bindSheet works on the root already stored in binding.root. A subclass can therefore
        // create its own instance first and still have every shared field bound.
        View view = binding.root;
        int id;
        id = R.id.sheet_content;
        View contentLayout = ViewBindings.findChildViewById(view, id);
        // Each of the eleven lookups throws NullPointerException with the resource name if its id
        // is missing. Fields are assigned only after all the checks pass, so a failure leaves the
        // child fields unset.
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.sheet_menu;
        View menuLayout = ViewBindings.findChildViewById(view, id);
        if (menuLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.sheet_select_all;
        View selectAllButton = ViewBindings.findChildViewById(view, id);
        if (selectAllButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.sheet_deselect_all;
        View deselectAllButton = ViewBindings.findChildViewById(view, id);
        if (deselectAllButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.sheet_copy;
        View copyButton = ViewBindings.findChildViewById(view, id);
        if (copyButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.sheet_share;
        View shareButton = ViewBindings.findChildViewById(view, id);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.sheet_options;
        View optionLayout = ViewBindings.findChildViewById(view, id);
        if (optionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.sheet_actions;
        View actionLayout = ViewBindings.findChildViewById(view, id);
        if (actionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.sheet_list;
        View recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.sheet_footer;
        View footerLayout = ViewBindings.findChildViewById(view, id);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.sheet_ad;
        View adContainer = ViewBindings.findChildViewById(view, id);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // These three go through required rather than the inline pattern, and thumbnailImage is
        // then aliased to the same view as thumbnail.
        binding.thumbnail = required(view, R.id.sheet_thumbnail);
        binding.thumbnailImage = binding.thumbnail;
        binding.titleText = required(view, R.id.sheet_title);
        binding.sizeText = required(view, R.id.sheet_size);
        binding.contentLayout = contentLayout;
        // BatchDownloadSheet returns rootLayout from onCreateView: it is the inflated root.
        binding.rootLayout = view;
        binding.menuLayout = menuLayout;
        binding.selectAllButton = selectAllButton;
        binding.deselectAllButton = deselectAllButton;
        binding.copyButton = copyButton;
        binding.shareButton = shareButton;
        binding.optionLayout = optionLayout;
        binding.actionLayout = actionLayout;
        binding.recyclerView = recyclerView;
        binding.footerLayout = footerLayout;
        binding.adContainer = adContainer;
        return binding;
    }

    /**
     * A shared lookup for subclasses that returns the child with that id under view. If the id is
     * missing, it throws NullPointerException whose message carries getResourceName(id), so the
     * message gives the id's resource name rather than its number.
     */
    protected static View required(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return child;
    }

    /**
     * Sets only variant and root. inflate and subclasses use it, then bind the child views through
     * bindSheet.
     */
    protected ItemBinding(View root, int variant) {
        this.variant = variant;
        this.root = root;
    }

    /**
     * Returns the root for every variant: the row view for variant 0, or the inflated sheet for
     * the sheet variants.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
