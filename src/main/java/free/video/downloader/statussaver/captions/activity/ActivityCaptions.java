/*
 * Shows the caption categories in a list. onCreate checks each required view, builds a
 * RootLayoutBinding and enables edge-to-edge with an insets listener. It loads a native ad when
 * enabled, shows adView and plays the loading animation. It then attaches a MultiViewAdapter and
 * observes HomeViewModel's refreshLiveData through a CallbackDispatcher that holds that adapter,
 * before launching a HomeActionLambda on the view model via TaskExecutor. The static captionList,
 * empty at start, is read by ActivityCaptionSubCategory, which keeps retrying while it is empty.
 * onDestroy destroys the native ad held in AdHelper's static field.
 */
package free.video.downloader.statussaver.captions.activity;

import app.ads.AdHelper;
import app.ads.StoriesStore;

import app.shared.OwnerRef;

import app.dispatch2.CallbackDispatcher;
import app.dispatch2.HomeViewModel;
import app.dispatch2.HomeActionLambda;

import app.ui.dialogs.ViewClickListener;

import app.navigation.ActionRunnable;

import app.dispatch2.ObserverFunctionWrapper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import androidx.core.view.ViewCompat;

import app.tasks.TaskExecutor;

import util.CursorColumns;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.batch.ui.MultiDispatch;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.model.adsModel.AdConfigData;

import java.util.List;
import java.util.WeakHashMap;

import androidx.viewbinding.ViewBindings;

import app.adapter.MultiViewAdapter;

import app.binding.RootLayoutBinding;

import app.webview.compat.TypedDelegate;

public final class ActivityCaptions extends AppCompatActivity {
    /**
     * Static, so one list is shared by every instance and by ActivityCaptionSubCategory. It starts
     * as Kotlin's immutable empty list, so filling it means assigning a new list.
     */
    public static List captionList = CollectionsKt.emptyList();
    public RootLayoutBinding binding;
    /**
     * With LazyThreadSafetyMode.NONE the view model is created on the first getValue and is not
     * guarded against concurrent first access. It is typed as Object and cast to Lazy where it is
     * used in onCreate.
     */
    public final Object viewModelLazy = CursorColumns.lazyOf(LazyThreadSafetyMode.NONE, new OwnerRef(this, 28));
    public final ActionRunnable actionRunnable = new ActionRunnable(20, this, false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int iColor = content.Color.getColor(this, 2131100492);
        int iColor2 = content.Color.getColor(this, 2131100492);
        SystemBarStyle statusBarStyle = SystemBarStyle.Companion.light(iColor, iColor2);
        int iColor3 = content.Color.getColor(this, 2131099683);
        int iColor4 = content.Color.getColor(this, 2131099683);
        EdgeToEdge.enable(this, statusBarStyle, SystemBarStyle.Companion.light(iColor3, iColor4));
        // Inflated with no parent and attachToRoot false; it is attached only by setContentView
        // below.
        View viewInflate = getLayoutInflater().inflate(2131558434, null, false);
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
                    // Only checked for presence and not stored in the binding; its absence still
                    // aborts with the error below.
                    if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362429)) != null) {
                        i2 = 2131362608;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(viewInflate, 2131362608);
                        if (lottieAnimationView != null) {
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
                            i2 = 2131362931;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131362931);
                            if (relativeLayout != null) {
                                i2 = 2131362963;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131362963);
                                if (recyclerView != null) {
                                    i2 = 2131363163;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131363163)) != null) {
                                        i2 = 2131363337;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131363337)) != null) {
                                            // The inflated root appears twice in the binding, and
                                            // the later null-guarded calls read views back only
                                            // through its fields.
                                            this.binding = new RootLayoutBinding(constraintLayout2, constraintLayout, frameLayout, appCompatImageView, lottieAnimationView, constraintLayout2, relativeLayout, recyclerView, 1);
                                            setContentView(constraintLayout2);
                                            RootLayoutBinding rootLayoutBinding = this.binding;
                                            ConstraintLayout rootLayout;
                                            if (rootLayoutBinding != null) {
                                                rootLayout = rootLayoutBinding.rootLayout;
                                            } else {
                                                rootLayout = null;
                                            }
                                            // binding is assigned just above, so this check holds
                                            // here and would throw if the root were ever missing.
                                            Intrinsics.checkNotNull(rootLayout);
                                            MultiDispatch insetsListener = new MultiDispatch(9);
                                            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                            // The ad loads only when this slot's config enables
                                            // ads. The stored "nativeCaptionsAdInstaDownload"
                                            // count falls back to 0 without prefs or the key.
                                            if (ActivitySplash.adConfigSlotUpperG.getEnableAds()) {
                                                RootLayoutBinding rootLayoutBinding2 = this.binding;
                                                FrameLayout frameLayout2 = rootLayoutBinding2 != null ? rootLayoutBinding2.adFrame : null;
                                                AdConfigData adConfigData = ActivitySplash.adConfigSlotUpperG;
                                                SharedPreferences sharedPreferences = StoriesStore.prefs;
                                                AdHelper.loadNativeAd(this, frameLayout2, null, adConfigData, sharedPreferences != null ? sharedPreferences.getInt("nativeCaptionsAdInstaDownload", 0) : 0);
                                            }
                                            RootLayoutBinding rootLayoutBinding3 = this.binding;
                                            if (rootLayoutBinding3 != null) {
                                                // View.VISIBLE, so adView is shown together
                                                // with the loading animation while data loads.
                                                rootLayoutBinding3.adView.setVisibility(View.VISIBLE);
                                            }
                                            RootLayoutBinding rootLayoutBinding4 = this.binding;
                                            if (rootLayoutBinding4 != null) {
                                                rootLayoutBinding4.loadingAnimation.playAnimation();
                                            }
                                            RootLayoutBinding rootLayoutBinding5 = this.binding;
                                            if (rootLayoutBinding5 != null) {
                                                rootLayoutBinding5.recyclerView.setHasFixedSize(true);
                                            }
                                            // The adapter is created before the observer so the
                                            // CallbackDispatcher below can hold a reference to it.
                                            MultiViewAdapter multiViewAdapter = new MultiViewAdapter(12);
                                            RootLayoutBinding rootLayoutBinding6 = this.binding;
                                            if (rootLayoutBinding6 != null) {
                                                rootLayoutBinding6.recyclerView.setAdapter(multiViewAdapter);
                                            }
                                            Object lazy = this.viewModelLazy;
                                            // The first getValue here creates the view model.
                                            // Observing with this activity as LifecycleOwner means
                                            // updates arrive only while the activity is at least
                                            // started, and the observer is dropped when it is
                                            // destroyed.
                                            LiveData liveData = ((HomeViewModel) ((Lazy) lazy).getValue()).refreshLiveData;
                                            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(7, this, multiViewAdapter);
                                            // The observer is registered before the task is
                                            // launched, so the activity is already listening when
                                            // the task begins its work.
                                            liveData.observe(this, new ObserverFunctionWrapper(7, callbackDispatcher));
                                            HomeViewModel viewModel = (HomeViewModel) ((Lazy) lazy).getValue();
                                            ObjectRef objectRef = new ObjectRef();
                                            // A fresh ObjectRef is handed to the lambda together
                                            // with the view model and this activity; the lambda's
                                            // use of it is not visible here.
                                            TaskExecutor.launch(viewModel, new HomeActionLambda(objectRef, viewModel, this, 2));
                                            // The item listener is set on the adapter that is
                                            // already attached to recyclerView.
                                            multiViewAdapter.setListener(new TypedDelegate(this, 28));
                                            RootLayoutBinding rootLayoutBinding7 = this.binding;
                                            if (rootLayoutBinding7 != null) {
                                                // The back button gets its own ViewClickListener;
                                                // the second argument distinguishes it from the one
                                                // used by ActivityCaptionSubCategory.
                                                rootLayoutBinding7.backButton.setOnClickListener(new ViewClickListener(this, 18));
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
        // i2 holds the id of the first required view that was not found, and getResourceName turns
        // it into a readable name for the exception message.
        String resourceName = viewInflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // The native ad lives in a static field of AdHelper, so whatever ad that field holds at
        // this moment is destroyed here.
        super.onDestroy();
        NativeAd nativeAd = AdHelper.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
