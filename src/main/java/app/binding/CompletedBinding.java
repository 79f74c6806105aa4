/*
 * Keeps references to the views of one of several screens, chosen by the int variant. The ten-view
 * constructor maps nine child views onto fields for variants 1, 2 or 4. It often stores one view
 * under two names, so callers can read whichever name they use. inflate builds variant 5 from
 * dialog_download_progress after checking eight required children, and it fills the fields itself
 * because the public constructor has no case 5. Fields the chosen variant does not set stay null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import free.video.downloader.statussaver.R;

/**
 * One class for the completed-downloads screen (4), the bio (1) and caption (2) sub category screens
 * and the download progress dialog.
 */
public final class CompletedBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View contentLayout;
    public View adContainer;
    public View backButton;
    public View imageView;
    public View animationView;
    public View rootLayout;
    public View relativeLayout;
    public View recyclerView;
    public View titleView;
    public View adView;
    public View adFrame;
    public View loadingAnimation;
    public View progressLayout;
    public View categoryList;
    public View captionList;
    public View titleText;
    public View batchBar;
    public View selectionLayout;
    public View bottomLayout;
    public View loadingLayout;
    public View batchDownloadButton;
    public View pauseAllButton;
    public View actionsLayout;
    public View resumeAllButton;
    public View whatsappActionsLayout;
    public View lottieLoader;
    public View mainNav;
    public View emptyLayout;
    public View recycler;
    public View topBar;
    public View closeImage;
    public View iconView;
    public View subtitleText;
    public View statusText;
    public View percentText;
    public View completedLayout;
    public View resultLayout;
    public View messageText;
    public View hintText;
    public View actionButton;

    /**
     * The meaning of s1 to s9 depends on the variant: s1 is contentLayout for variant 1, adView
     * for variant 2 and batchBar for variant 4. Any other variant binds only the root.
     */
    public CompletedBinding(View root, View s1, View s2, View s3, View s4, View s5, View s6, View s7, View s8, View s9, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 1:
                this.contentLayout = s1;
                this.adContainer = s2;
                this.backButton = s3;
                this.imageView = s4;
                this.animationView = s5;
                this.rootLayout = s6;
                this.relativeLayout = s7;
                this.recyclerView = s8;
                this.titleView = s9;
                // Names the bio list's loader uses: the loading ConstraintLayout, its animation and
                // the RelativeLayout shown when nothing was found.
                this.loadingLayout = s1;
                // These aliases point at the same objects as contentLayout, animationView and
                // relativeLayout. Giving one name a new view later does not change the other name.
                this.loadingAnimation = s5;
                this.emptyLayout = s7;
                break;
            case 2:
                this.adView = s1;
                this.adFrame = s2;
                this.backButton = s3;
                this.loadingAnimation = s4;
                this.rootLayout = s5;
                this.progressLayout = s6;
                this.categoryList = s7;
                this.captionList = s8;
                this.titleText = s9;
                break;
            case 4:
                // Variant 4 gives most views two names: s1 batchBar and selectionLayout, s2
                // bottomLayout and loadingLayout, s4 pauseAllButton and actionsLayout, s5
                // resumeAllButton and whatsappActionsLayout, s6 lottieLoader and loadingAnimation,
                // s7 mainNav and emptyLayout, s8 recycler and recyclerView. Only s3 and s9 have
                // one name each.
                this.batchBar = s1;
                this.selectionLayout = s1;
                this.bottomLayout = s2;
                this.loadingLayout = s2;
                this.batchDownloadButton = s3;
                this.pauseAllButton = s4;
                this.actionsLayout = s4;
                this.resumeAllButton = s5;
                this.whatsappActionsLayout = s5;
                this.lottieLoader = s6;
                this.loadingAnimation = s6;
                this.mainNav = s7;
                this.emptyLayout = s7;
                this.recycler = s8;
                this.recyclerView = s8;
                this.topBar = s9;
                break;
            default:
                break;
        }
    }

    /** Inflates R.layout.dialog_download_progress and binds its views (variant 5). */
    public static CompletedBinding inflate(LayoutInflater inflater) {
        // It is inflated without a parent and left unattached, so the caller must attach the
        // returned root.
        View view = inflater.inflate(R.layout.dialog_download_progress, null, false);
        int id;
        id = R.id.progress_close;
        View closeImage = ViewBindings.findChildViewById(view, id);
        // The children are checked in order, and the first missing id throws NullPointerException
        // with its resource name before any binding object is created.
        if (closeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.progress_title;
        View titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.progress_subtitle;
        View subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.progress_layout;
        View progressLayout = ViewBindings.findChildViewById(view, id);
        if (progressLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.progress_status;
        View statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.progress_result;
        View completedLayout = ViewBindings.findChildViewById(view, id);
        if (completedLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.progress_message;
        View messageText = ViewBindings.findChildViewById(view, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.progress_action;
        View actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Variant 5 has no case in the public constructor, so the private constructor sets only
        // root and variant and every child field is assigned below.
        CompletedBinding binding = new CompletedBinding(view, 5);
        // Paired assignments store one view under two names: closeImage and iconView, statusText
        // and percentText, completedLayout and resultLayout, messageText and hintText.
        binding.closeImage = closeImage;
        binding.iconView = closeImage;
        binding.titleText = titleText;
        binding.subtitleText = subtitleText;
        binding.progressLayout = progressLayout;
        binding.statusText = statusText;
        binding.percentText = statusText;
        binding.completedLayout = completedLayout;
        binding.resultLayout = completedLayout;
        binding.messageText = messageText;
        binding.hintText = messageText;
        binding.actionButton = actionButton;
        return binding;
    }

    private CompletedBinding(View root, int variant) {
        this.variant = variant;
        this.root = root;
    }

    /**
     * Returns the stored root for every variant; for variant 5 that is the inflated dialog view.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
