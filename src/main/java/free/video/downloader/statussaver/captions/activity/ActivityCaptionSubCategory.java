/*
 * Lists the sub categories of one caption category and the captions of the chosen sub category.
 * onCreate checks each required view, builds a CompletedBinding and sets the title from the
 * "title" extra. It loads a native ad when enabled, then shows the progress layout and plays the
 * loading animation. When ActivityCaptions.captionList already holds data, the entry at the
 * "position" extra supplies the sub categories for the category list, and showSubCategory(0) fills
 * the caption list. Otherwise a DelayedReload is posted on reloadHandler after 5 seconds.
 * showSubCategory installs a new CaptionAdapter for the chosen index and hides the loading views,
 * or posts its own delayed retry while no sub categories exist. onDestroy clears pending
 * reloadHandler work and destroys the shared native ad.
 */
package free.video.downloader.statussaver.captions.activity;

import app.ads.AdHelper;
import app.ads.StoriesStore;

import app.shared.OwnerRef;

import app.ui.dialogs.ViewClickListener;

import app.navigation.ActionRunnable;

import kotlin.LazyThreadSafetyMode;

import androidx.core.view.ViewCompat;

import util.CursorColumns;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.batch.ui.MultiDispatch;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import listeners.DelayedReload;

import adapters.CaptionAdapter;
import adapters.SubCategoryAdapter;

import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.model.ModelCaption;
import free.video.downloader.statussaver.model.adsModel.AdConfigData;

import app.helpers.GestureHelper;

import app.binding.CompletedBinding;

import requests.RequestHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import androidx.viewbinding.ViewBindings;

public final class ActivityCaptionSubCategory extends AppCompatActivity {
    public static final int DEFAULT_INDEX;
    public CompletedBinding binding;
    public SubCategoryAdapter newSubCategoryAdapter;
    public CaptionAdapter captionAdapter;
    /**
     * Starts as an empty ArrayList so showSubCategory can test isEmpty before data arrives.
     * onCreate then replaces it with the list taken from the chosen ModelCaption, which is the
     * same list the category adapter shows.
     */
    public List newSubCategories;
    public final ActionRunnable retryRunnable;
    /**
     * Bound to the main looper, so each delayed reload runs on the UI thread where it may touch
     * views; onDestroy removes whatever is still queued.
     */
    private final Handler reloadHandler = new Handler(Looper.getMainLooper());

    static {
        DEFAULT_INDEX = 0;
    }

    public ActivityCaptionSubCategory() {
        CursorColumns.lazyOf(LazyThreadSafetyMode.NONE, new OwnerRef(this, 27));
        this.newSubCategories = new ArrayList<>();
        this.retryRunnable = new ActionRunnable(19, this, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int iColor = content.Color.getColor(this, 2131100492);
        int iColor2 = content.Color.getColor(this, 2131100492);
        SystemBarStyle statusBarStyle = SystemBarStyle.Companion.light(iColor, iColor2);
        int iColor3 = content.Color.getColor(this, 2131099683);
        int iColor4 = content.Color.getColor(this, 2131099683);
        EdgeToEdge.enable(this, statusBarStyle, SystemBarStyle.Companion.light(iColor3, iColor4));
        // Inflated with no parent and attachToRoot false; the tree joins the window only through
        // setContentView below.
        View viewInflate = getLayoutInflater().inflate(2131558433, null, false);
        // Look up the layout's views; i2 keeps the id of the view being checked for the error below.
        int i2 = 2131362092;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362092);
        if (constraintLayout != null) {
            i2 = 2131362294;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131362294);
            if (frameLayout != null) {
                i2 = 2131362389;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362389);
                if (appCompatImageView != null) {
                    i2 = 2131362429;
                    // This view is only checked for presence and is not kept in the binding, but
                    // its absence still ends onCreate with the error below.
                    if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362429)) != null) {
                        i2 = 2131362608;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(viewInflate, 2131362608);
                        if (lottieAnimationView != null) {
                            // The top element of the layout must be a ConstraintLayout, since it
                            // becomes both the content view and part of the binding.
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
                            i2 = 2131362931;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131362931);
                            if (relativeLayout != null) {
                                i2 = 2131362963;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131362963);
                                if (recyclerView != null) {
                                    i2 = 2131362964;
                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131362964);
                                    if (recyclerView2 != null) {
                                        i2 = 2131363163;
                                        // Presence check only, as above; the view is not stored.
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131363163)) != null) {
                                            i2 = 2131363337;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131363337);
                                            if (appCompatTextView != null) {
                                                // The root is passed to the binding twice. Every
                                                // later access goes through the binding's fields
                                                // (rootLayout, titleText, adFrame, progressLayout,
                                                // loadingAnimation, categoryList, captionList,
                                                // adView, backButton).
                                                this.binding = new CompletedBinding(constraintLayout2, constraintLayout, frameLayout, appCompatImageView, lottieAnimationView, constraintLayout2, relativeLayout, recyclerView, recyclerView2, appCompatTextView, 2);
                                                setContentView(constraintLayout2);
                                                CompletedBinding completedBinding = this.binding;
                                                ConstraintLayout rootLayout;
                                                if (completedBinding != null) {
                                                    rootLayout = (ConstraintLayout) completedBinding.rootLayout;
                                                } else {
                                                    rootLayout = null;
                                                }
                                                // binding was set just above, so rootLayout cannot
                                                // be null here; checkNotNull makes that a hard
                                                // precondition.
                                                Intrinsics.checkNotNull(rootLayout);
                                                MultiDispatch insetsListener = new MultiDispatch(8);
                                                // Edge-to-edge lets content sit under the system
                                                // bars, so inset handling is attached to the root
                                                // layout.
                                                ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                                CompletedBinding completedBinding2 = this.binding;
                                                if (completedBinding2 != null) {
                                                    TextView titleView = (AppCompatTextView) completedBinding2.titleText;
                                                    Intent intent = getIntent();
                                                    // getStringExtra returns null when "title" is
                                                    // missing, which leaves the title view empty rather
                                                    // than failing.
                                                    titleView.setText(intent != null ? intent.getStringExtra("title") : null);
                                                }
                                                // The ad loads only when this slot's config enables
                                                // ads. The count read from
                                                // "nativeCaptionSubAdInstaDownload" falls back to 0
                                                // when prefs are null or the key is unset.
                                                if (ActivitySplash.adConfigSlotUpperH.getEnableAds()) {
                                                    CompletedBinding completedBinding3 = this.binding;
                                                    FrameLayout frameLayout2 = completedBinding3 != null ? (FrameLayout) completedBinding3.adFrame : null;
                                                    AdConfigData adConfigData = ActivitySplash.adConfigSlotUpperH;
                                                    SharedPreferences sharedPreferences = StoriesStore.prefs;
                                                    AdHelper.loadNativeAd(this, frameLayout2, null, adConfigData, sharedPreferences != null ? sharedPreferences.getInt("nativeCaptionSubAdInstaDownload", 0) : 0);
                                                }
                                                // The progress layout and
                                                // animation stay up until showSubCategory hides
                                                // them, which happens only once sub categories
                                                // exist.
                                                CompletedBinding completedBinding4 = this.binding;
                                                if (completedBinding4 != null) {
                                                    ((RelativeLayout) completedBinding4.progressLayout).setVisibility(View.VISIBLE);
                                                }
                                                CompletedBinding completedBinding5 = this.binding;
                                                if (completedBinding5 != null) {
                                                    ((LottieAnimationView) completedBinding5.loadingAnimation).playAnimation();
                                                }
                                                // captionList is the static list kept by
                                                // ActivityCaptions. The "position" extra, 0 when
                                                // absent, must be a valid index into it: with 4
                                                // categories, positions 0 to 3 work, and 4 throws
                                                // IndexOutOfBoundsException.
                                                if (!ActivityCaptions.captionList.isEmpty()) {
                                                    List<ModelCaption.NewSubCategory> newSubCategories = ((ModelCaption) ActivityCaptions.captionList.get(getIntent().getIntExtra("position", 0))).getNewSubCategories();
                                                    this.newSubCategories = newSubCategories;
                                                    SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter();
                                                    // The adapter's items and newSubCategories are the
                                                    // same list object, so both views of the data stay
                                                    // in step.
                                                    subCategoryAdapter.items = newSubCategories;
                                                    this.newSubCategoryAdapter = subCategoryAdapter;
                                                    CompletedBinding completedBinding6 = this.binding;
                                                    if (completedBinding6 != null) {
                                                        ((RecyclerView) completedBinding6.categoryList).setHasFixedSize(true);
                                                    }
                                                    CompletedBinding completedBinding7 = this.binding;
                                                    if (completedBinding7 != null) {
                                                        ((RecyclerView) completedBinding7.categoryList).setAdapter(this.newSubCategoryAdapter);
                                                    }
                                                    // The first sub category is shown at once, and the
                                                    // click listener goes on the adapter only
                                                    // afterwards.
                                                    showSubCategory(0);
                                                    SubCategoryAdapter subCategoryAdapter2 = this.newSubCategoryAdapter;
                                                    if (subCategoryAdapter2 != null) {
                                                        subCategoryAdapter2.listener = new RequestHolder(this, 27);
                                                    }
                                                } else {
                                                    // Captions are not loaded yet; try again later.
                                                    Looper mainLooper = Looper.getMainLooper();
                                                    // The delay is in milliseconds, so the retry runs 5
                                                    // seconds later on the main thread unless onDestroy
                                                    // has removed it first.
                                                    this.reloadHandler.postDelayed(new DelayedReload(this, 0), 5000L);
                                                }
                                                CompletedBinding completedBinding8 = this.binding;
                                                if (completedBinding8 != null) {
                                                    ((AppCompatImageView) completedBinding8.backButton).setOnClickListener(new ViewClickListener(this, 17));
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, so a queued
        // DelayedReload cannot run against a destroyed activity.
        this.reloadHandler.removeCallbacksAndMessages(null);
        NativeAd nativeAd = AdHelper.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * position must index into newSubCategories: with 3 sub categories, 0 to 2 are valid and 3
     * throws. Each call builds a fresh CaptionAdapter and listener instead of reusing the old
     * ones.
     */
    public final void showSubCategory(int position) {
        if (!this.newSubCategories.isEmpty()) {
            SubCategoryAdapter subCategoryAdapter = this.newSubCategoryAdapter;
            if (subCategoryAdapter != null) {
                // The selection is marked on the category adapter first, then the caption list is
                // rebuilt for that same position.
                subCategoryAdapter.setSelected(position);
            }
            CompletedBinding completedBinding = this.binding;
            if (completedBinding != null) {
                ((RecyclerView) completedBinding.captionList).setHasFixedSize(true);
            }
            // The adapter is built over the chosen sub category's caption list as returned by
            // getListCaptions, and is also kept in captionAdapter so the listener can be attached
            // below.
            CaptionAdapter adapter = this.captionAdapter = new CaptionAdapter(((ModelCaption.NewSubCategory) this.newSubCategories.get(position)).getListCaptions());
            CompletedBinding completedBinding2 = this.binding;
            if (completedBinding2 != null) {
                ((RecyclerView) completedBinding2.captionList).setAdapter(adapter);
            }
            // View.GONE, so the progress layout, adView and animation give up their layout
            // space once captions show. cancelAnimation then stops the playback started in
            // onCreate.
            CompletedBinding completedBinding3 = this.binding;
            if (completedBinding3 != null) {
                ((RelativeLayout) completedBinding3.progressLayout).setVisibility(View.GONE);
            }
            CompletedBinding completedBinding4 = this.binding;
            if (completedBinding4 != null) {
                ((ConstraintLayout) completedBinding4.adView).setVisibility(View.GONE);
            }
            CompletedBinding completedBinding5 = this.binding;
            if (completedBinding5 != null) {
                ((LottieAnimationView) completedBinding5.loadingAnimation).setVisibility(View.GONE);
            }
            CompletedBinding completedBinding6 = this.binding;
            if (completedBinding6 != null) {
                ((LottieAnimationView) completedBinding6.loadingAnimation).cancelAnimation();
            }
            CaptionAdapter captionAdapter2 = this.captionAdapter;
            if (captionAdapter2 != null) {
                // The listener is attached after setAdapter, each time on the newly created
                // adapter, because the previous adapter and its listener are replaced.
                captionAdapter2.listener = new GestureHelper(this, 23);
            }
            // Returning skips the delayed retry, which is reached only while newSubCategories is
            // still empty.
            return;
        }
        // Sub categories are not loaded yet; try again later.
        this.reloadHandler.postDelayed(new DelayedReload(this, 1), 5000L);
    }
}
