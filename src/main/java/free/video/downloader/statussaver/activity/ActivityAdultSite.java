/*
 * Shows a list of preset website shortcuts. onCreate inflates the layout and checks that each
 * required child view exists, then builds the binding. It applies edge-to-edge bars and inset
 * handling, hooks the back gesture and two button listeners, and submits a fixed list of site
 * entries to a MediaListAdapter. If any required view is missing, the lookup chain stops and
 * onCreate throws a NullPointerException naming that view's resource.
 */
package free.video.downloader.statussaver.activity;

import app.binding.ActivityPreviewBinding;

import androidx.core.content.ContextCompat;

import app.navigation.ActionRunnable;

import app.callbacks.AdultSiteClickListener;
import app.callbacks.MultiTargetCallback;

import app.download.ui.MediaListAdapter;

import kotlin.collections.CollectionsKt;

import androidx.core.view.ViewCompat;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import free.video.downloader.statussaver.model.AdultModel;

import java.util.WeakHashMap;

public final class ActivityAdultSite extends AppCompatActivity {
    public static final int defaultIndex = 0;
    /** defaultIndex under the name the callbacks read. */
    public static final int DEFAULT_VALUE = defaultIndex;
    /**
     * Null until onCreate builds it; each later read null-checks it.
     */
    public ActivityPreviewBinding binding;

    /**
     * Registered in onCreate with this activity as lifecycle owner, so the dispatcher drops it
     * when the activity is destroyed.
     */
    public final ActionRunnable backPressedCallback = new ActionRunnable(1, this, false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int color = ContextCompat.getColor(this, 2131100492);
        int color2 = ContextCompat.getColor(this, 2131100492);
        // Status and navigation bars both get light styles, each built with the same colour for
        // its two arguments.
        SystemBarStyle light = SystemBarStyle.Companion.light(color, color2);
        int color3 = ContextCompat.getColor(this, 2131099683);
        EdgeToEdge.enable(this, light, SystemBarStyle.Companion.light(color3, ContextCompat.getColor(this, 2131099683)));
        // Inflated with no parent, so the returned view is itself the root and is cast to
        // ConstraintLayout below.
        View inflate = getLayoutInflater().inflate(2131558428, null, false);
        // i holds the id of the view being looked up at each step, so when a lookup fails the code
        // at the end can name the missing view.
        int i = 2131362291;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = 2131362388;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatImageView != null) {
                i = 2131362389;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                if (appCompatImageView2 != null) {
                    // The root is passed twice to the binding, once as its root and once as a
                    // second layout argument.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = 2131362883;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                    if (recyclerView != null) {
                        i = 2131363163;
                        // These two views are only checked for presence; the binding does not
                        // receive them.
                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = 2131363337;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                this.binding = new ActivityPreviewBinding(constraintLayout, frameLayout, appCompatImageView, appCompatImageView2, constraintLayout, recyclerView, 8);
                                setContentView(constraintLayout);
                                ActivityPreviewBinding activityPreviewBinding = this.binding;
                                ConstraintLayout rootLayout = activityPreviewBinding != null ? (ConstraintLayout) activityPreviewBinding.rootLayout : null;
                                // checkNotNull throws before any listener is attached if the
                                // binding were null.
                                Intrinsics.checkNotNull(rootLayout);
                                MultiTargetCallback insetsCallback = new MultiTargetCallback(0);
                                // Reading the field makes sure the class is initialized first.
                                ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsCallback);
                                getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                                ActivityPreviewBinding activityPreviewBinding2 = this.binding;
                                if (activityPreviewBinding2 != null) {
                                    ((AppCompatImageView) activityPreviewBinding2.backButton).setOnClickListener(new AdultSiteClickListener(this, 0));
                                }
                                ActivityPreviewBinding activityPreviewBinding3 = this.binding;
                                if (activityPreviewBinding3 != null) {
                                    ((AppCompatImageView) activityPreviewBinding3.menuButton).setOnClickListener(new AdultSiteClickListener(this, 1));
                                }
                                // The adapter is attached before the list is submitted. On this
                                // first submission submitList has no earlier list to compare
                                // against, so it fills the RecyclerView directly.
                                ListAdapter adultSiteAdapter = new MediaListAdapter(this);
                                ActivityPreviewBinding activityPreviewBinding4 = this.binding;
                                if (activityPreviewBinding4 != null) {
                                    ((RecyclerView) activityPreviewBinding4.siteList).setAdapter(adultSiteAdapter);
                                }
                                // Nine entries, each a display name, a site URL and a drawable
                                // resource id, built in code on every onCreate rather than read
                                // from storage.
                                adultSiteAdapter.submitList(CollectionsKt.listOf(new AdultModel[]{new AdultModel("Pornhub", "https://www.pornhub.com", 2131231388), new AdultModel("Xvideos", "https://www.xvideos.com", 2131231395), new AdultModel("Xnxx", "https://www.xnxx.com", 2131231394), new AdultModel("Xhamster", "https://www.xhamster.com", 2131231393), new AdultModel("YouPorn", "https://www.youporn.com", 2131231396), new AdultModel("RedTube", "https://www.redtube.com", 2131231390), new AdultModel("Thumbzilla", "https://www.thumbzilla.com", 2131231392), new AdultModel("Porn", "https://www.porn.com", 2131231389), new AdultModel("Sex", "https://www.sexy.com", 2131231391)}));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into the resource name
        // used in the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
