/*
 * Holds direct references to the views of one of several layouts, chosen by an int variant. The
 * four-view constructor gives its two child views different field names per variant, the nine-view
 * constructor always builds variant 30, and inflate builds variant 31 from activity_web_login
 * after checking its two required children. Fields the chosen variant does not assign stay null,
 * so a caller must read only the fields of the variant it built. getRoot returns the root that was
 * passed in or inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import free.video.downloader.statussaver.R;

/**
 * One class for several small layouts of the same shape (variant), the web login screen and the post
 * preview sheet.
 */
public class BioItemBinding implements app.viewbinding.BindingHolder {
    /** Which layout (and so which views) this binding holds. */
    public final int variant;

    public View root;
    public View image;
    public View topView;
    public View iconImage;
    public View titleText;
    public View rootLayout;
    public View animationView;
    public View button;
    public View dp;
    public View storyName;
    public View actionButton;
    public View confirmButton;
    public View checkBox;
    public View profileImage;
    public View screenshotImage;
    public View thumbnailList;
    public View usernameText;
    public View dateText;
    public View webView;
    public View progressBar;

    /**
     * The two child views mean different things per variant: variant 25 stores s1 as image and s2
     * as topView, while 26 stores s1 as iconImage and s2 as titleText. Any variant other than 21,
     * 22, 25, 26 or 28 binds only the root.
     */
    public BioItemBinding(View root, View s1, View s2, int variant) {
        this.variant = variant;
        this.root = root;
        switch (this.variant) {
            case 21:
                this.rootLayout = s1;
                this.animationView = s2;
                break;
            case 22:
                this.button = s1;
                this.rootLayout = s2;
                break;
            case 25:
                this.image = s1;
                this.topView = s2;
                break;
            case 26:
                this.iconImage = s1;
                this.titleText = s2;
                break;
            case 28:
                this.dp = s1;
                this.storyName = s2;
                break;
            default:
                break;
        }
    }

    /**
     * The variant is always 30, so the switch can only take case 30. s1 is stored as both
     * actionButton and confirmButton, so both names refer to one view.
     */
    public BioItemBinding(View root, View s1, View s2, View s3, View s4, View s5, View s6, View s7, View s8) {
        this.variant = 30;
        this.root = root;
        switch (this.variant) {
            case 30:
                this.actionButton = s1;
                this.confirmButton = s1;
                this.checkBox = s2;
                this.profileImage = s3;
                this.screenshotImage = s4;
                this.thumbnailList = s5;
                this.titleText = s6;
                this.usernameText = s7;
                this.dateText = s8;
                break;
            default:
                break;
        }
    }

    /** Inflates R.layout.activity_web_login and binds its views (variant 31). */
    public static BioItemBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root view comes back
        // unattached, and the caller must attach it.
        View view = inflater.inflate(R.layout.activity_web_login, null, false);
        int id;
        id = R.id.login_web_view;
        View webView = ViewBindings.findChildViewById(view, id);
        // Each required child is checked before the binding exists. A missing id throws
        // NullPointerException with the resource name, so a partly bound object is never returned.
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.login_progress;
        View progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The private constructor sets only variant and root, and the child fields are filled
        // here. rootLayout is the inflated root itself, the same object as root.
        BioItemBinding binding = new BioItemBinding(view, 31);
        binding.rootLayout = view;
        binding.webView = webView;
        binding.progressBar = progressBar;
        return binding;
    }

    private BioItemBinding(View root, int variant) {
        this.variant = variant;
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
