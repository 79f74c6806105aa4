/*
 * Shows a bottom sheet for choosing videos to download together. onCreateView inflates and checks
 * the layout into a ResultBinding. onViewCreated attaches the adapter, an optional native ad,
 * click and item-tap handlers, and observers on view-model data. While the sheet is resumed it
 * pauses the BrowserFragment tagged "loadWebView", and it resumes that fragment on dismissal.
 * selectAll sets one flag on every video and resubmits the list, and downloadSelected either
 * starts BatchSelectionTask or shows a message depending on allSelected. The binding is null
 * before onCreateView and after onDestroyView, so each use checks it.
 */
package app.batch.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import free.video.downloader.statussaver.model.adsModel.AdConfigData;

import java.util.ArrayList;
import java.util.Iterator;

import app.download.ui.MediaAdapter2;
import app.ads.AdHelper;
import app.ads.ClickHandler;
import app.ads.RecyclerTapListener;
import app.ads.StoriesStore;
import app.ui.actions.BrowserFragment;
import kotlin.LazyKt;
import callbacks.ItemTapCallback;
import app.shared.OwnerRef;
import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineBuilders;
import app.navigation.ViewModelFactoryLambda;
import app.db.query.PreferencesInitializer;
import kotlin.Lazy;
import app.core.LazyImpl;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import app.dispatch2.TabCountLoader;
import app.binding.ResultBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoSelectSheet extends BottomSheetDialogFragment {
    public ResultBinding binding;
    public final MediaAdapter2 adapter;
    public final ArrayList pendingItems;
    public final ArrayList selectedVideos;
    public String pendingUrl;
    public int selectedIndex;
    /**
     * Starts true and is overwritten by selectAll; downloadSelected reads it to decide whether to
     * start the batch task.
     */
    public boolean allSelected;
    public final boolean notifyOnDismiss;
    public final LazyImpl dismissHandler;
    /**
     * Created lazily in the constructor and fetched through Lazy.getValue() by onDestroy and
     * onViewCreated.
     */
    public final Object viewModel$delegate;

    public VideoSelectSheet() {
        this.selectedVideos = new ArrayList();
        this.selectedIndex = -1;
        this.adapter = new MediaAdapter2(1);
        this.pendingItems = new ArrayList();
        this.allSelected = true;
        this.notifyOnDismiss = true;
        PreferencesInitializer factory = new PreferencesInitializer(this, 9);
        this.dismissHandler = new LazyImpl(factory);

        OwnerRef eagerViewModel = new OwnerRef(this, 24);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        ViewModelFactoryLambda viewModelFactoryLambda = new ViewModelFactoryLambda(8, this, eagerViewModel);
        // LazyThreadSafetyMode.NONE does no synchronization, so the first getValue() must not race
        // across threads; here it happens inside lifecycle callbacks.
        this.viewModel$delegate = LazyKt.lazy(lazyMode, viewModelFactoryLambda);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        WindowManager.LayoutParams attrs = null;
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                attrs = window.getAttributes();
            }
        }

        // The window attributes are touched only when both the dialog and its window exist, and
        // only then is the animation style resource written into them.
        if (attrs != null) {
            attrs.windowAnimations = 2132082982;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.requireContext();
        // The dialog uses the fragment's theme, and its behavior state is set before the dialog is
        // returned, so the sheet opens in that state.
        BottomSheetDialog dialog = new BottomSheetDialog(context, this.getTheme());
        dialog.getBehavior().setState(3);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root itself.
        View view = inflater.inflate(2131558540, container, false);
        // Id of the first child that turns out to be missing
        int missingId = 2131361972;
        // Thirteen children are looked up in a fixed order. Three of them (a ConstraintLayout, an
        // image view and a RelativeLayout) are only checked for presence and are not kept in the
        // binding.
        LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361972);
        if (firstLayout != null) {
            missingId = 2131361973;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361973);
            if (secondLayout != null) {
                missingId = 2131362016;
                LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362016);
                if (thirdLayout != null) {
                    missingId = 2131362024;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362024) != null) {
                        missingId = 2131362158;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362158) != null) {
                            missingId = 2131362294;
                            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362294);
                            if (adContainer != null) {
                                missingId = 2131362540;
                                View firstView = ViewBindings.findChildViewById(view, 2131362540);
                                if (firstView != null) {
                                    missingId = 2131362688;
                                    AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362688);
                                    if (firstText != null) {
                                        missingId = 2131362689;
                                        AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362689);
                                        if (secondText != null) {
                                            missingId = 2131362939;
                                            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362939) != null) {
                                                missingId = 2131362985;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362985);
                                                if (recyclerView != null) {
                                                    missingId = 2131363137;
                                                    AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363137);
                                                    if (thirdText != null) {
                                                        missingId = 2131363368;
                                                        View secondView = ViewBindings.findChildViewById(view, 2131363368);
                                                        if (secondView != null) {
                                                            // Reached only when every lookup succeeded; the root
                                                            // must be a ConstraintLayout or the cast throws.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            this.binding = new ResultBinding(root, firstLayout, secondLayout, thirdLayout, adContainer, firstView, firstText, secondText, recyclerView, thirdText, secondView, 4);
                                                            return root;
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
                }
            }
        }

        // Any failed lookup ends here, naming the resource of the first missing child in the
        // exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // After the superclass call, fetching the view model builds it if it was never needed
        // before, and getClass() throws if its repository is null.
        super.onDestroy();
        ((HomeViewModel) ((Lazy) this.viewModel$delegate).getValue()).repository.getClass();
        // The native ad kept statically by AdHelper is destroyed along with this sheet when it is
        // non-null.
        NativeAd nativeAd = AdHelper.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes every later null check skip the views instead of touching
        // destroyed ones.
        this.binding = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // notifyOnDismiss is final and true, so every dismissal looks for the fragment tagged
        // "loadWebView" and resumes its web view. Nothing happens without an activity, or when the
        // tagged fragment is not a BrowserFragment.
        if (this.notifyOnDismiss) {
            FragmentActivity activity = this.getActivity();
            BrowserFragment browserFragment = null;
            Fragment lastFragment;
            FragmentManager fm;
            if (activity != null && (fm = activity.getSupportFragmentManager()) != null) {
                lastFragment = fm.findFragmentByTag("loadWebView");
            } else {
                lastFragment = null;
            }

            if (lastFragment instanceof BrowserFragment) {
                browserFragment = (BrowserFragment) lastFragment;
            }

            if (browserFragment != null) {
                browserFragment.resumeWebView();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirror of onDismiss: each time the sheet resumes, the same tagged BrowserFragment has
        // its web view paused.
        FragmentActivity activity = this.getActivity();
        BrowserFragment browserFragment = null;
        Fragment lastFragment;
        FragmentManager fm;
        if (activity != null && (fm = activity.getSupportFragmentManager()) != null) {
            lastFragment = fm.findFragmentByTag("loadWebView");
        } else {
            lastFragment = null;
        }

        if (lastFragment instanceof BrowserFragment) {
            browserFragment = (BrowserFragment) lastFragment;
        }

        if (browserFragment != null) {
            browserFragment.pauseWebView();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The ad loads only when the config held by ActivitySplash enables it; the container
        // passed on is null if the binding is missing.
        if (ActivitySplash.Companion.getVideoToDownloadMultipleNativeAd().getEnableAds()) {
            FragmentActivity activity = this.getActivity();
            ResultBinding currentBinding = this.binding;
            FrameLayout adContainer;
            if (currentBinding != null) {
                adContainer = (FrameLayout) currentBinding.adContainer;
            } else {
                adContainer = null;
            }

            AdConfigData adConfig = ActivitySplash.Companion.getVideoToDownloadMultipleNativeAd();
            SharedPreferences prefs = StoriesStore.prefs;
            int adSlot;
            // The ad slot defaults to 0 both when the preferences store is null and when the key
            // is absent.
            if (prefs != null) {
                adSlot = prefs.getInt("nativeVideoToDownloadMultipleAdInstaDownload", 0);
            } else {
                adSlot = 0;
            }

            AdHelper.loadNativeAd(activity, adContainer, null, adConfig, adSlot);
        }

        // The adapter created in the constructor is attached here, so later setItems calls update
        // the visible list.
        if (this.binding != null) {
            RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
            MediaAdapter2 mediaAdapter = this.adapter;
            recyclerView.setAdapter(mediaAdapter);
        }

        HomeViewModel homeViewModel = (HomeViewModel) ((Lazy) this.viewModel$delegate).getValue();
        androidx.lifecycle.H_2 tabCountData = new androidx.lifecycle.H_2();
        // TabCountLoader runs on the default dispatcher with a fresh holder and the view model.
        // The holder is then observed with this fragment as owner through ItemsChangedCallback
        // mode 0.
        CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getDefault()), null, new TabCountLoader(tabCountData, homeViewModel, null), 3);
        ItemsChangedCallback tabCountObserver = new ItemsChangedCallback(this, 0);
        tabCountData.d(this, new ObserverFunctionWrapper(1, tabCountObserver));
        // Each click target gets its own handler: the second layout uses SheetClickHandler mode 0,
        // the first layout mode 1, the first text mode 2 and the second text mode 3. The third
        // layout uses a ClickHandler that also receives the root view.
        if (this.binding != null) {
            LinearLayout secondLayout = (LinearLayout) this.binding.secondLayout;
            SheetClickHandler listener = new SheetClickHandler(this, 0);
            secondLayout.setOnClickListener(listener);
        }

        if (this.binding != null) {
            LinearLayout firstLayout = (LinearLayout) this.binding.firstLayout;
            SheetClickHandler firstListener = new SheetClickHandler(this, 1);
            firstLayout.setOnClickListener(firstListener);
        }

        if (this.binding != null) {
            LinearLayout thirdLayout = (LinearLayout) this.binding.thirdLayout;
            thirdLayout.setOnClickListener(new ClickHandler(16, this, view));
        }

        if (this.binding != null) {
            AppCompatTextView firstText = (AppCompatTextView) this.binding.firstText;
            SheetClickHandler firstTextListener = new SheetClickHandler(this, 2);
            firstText.setOnClickListener(firstTextListener);
        }

        if (this.binding != null) {
            AppCompatTextView secondText = (AppCompatTextView) this.binding.secondText;
            SheetClickHandler secondTextListener = new SheetClickHandler(this, 3);
            secondText.setOnClickListener(secondTextListener);
        }

        if (this.binding != null) {
            RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
            FragmentActivity hostActivity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
            // The tap listener needs the host activity, the recycler and ItemTapCallback mode 22;
            // the recycler is read from the binding again for the listener.
            RecyclerView targetRecycler = this.binding != null ? (RecyclerView) this.binding.recyclerView : null;
            ItemTapCallback tapCallback = new ItemTapCallback(this, 22);
            recyclerView.addOnItemTouchListener(new RecyclerTapListener(hostActivity, targetRecycler, tapCallback));
        }

        // The view model's batch data is observed with this fragment as owner, reporting through
        // ItemsChangedCallback mode 2.
        androidx.lifecycle.H_2 batches = ((HomeViewModel) ((Lazy) this.viewModel$delegate).getValue()).batchesLiveData;
        ItemsChangedCallback batchesObserver = new ItemsChangedCallback(this, 2);
        batches.d(this, new ObserverFunctionWrapper(1, batchesObserver));
    }

    /**
     * Marks or unmarks every video in selectedVideos and hands the same list back to the adapter
     * with false. With an empty list only the flag changes and the adapter gets an empty list.
     */
    public final void selectAll(boolean select) {
        this.allSelected = select;
        Iterator iterator = this.selectedVideos.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

        while (iterator.hasNext()) {
            GeneralVideoInfo it = (GeneralVideoInfo) iterator.next();
            it.selectedVideo = select;
        }

        this.adapter.setItems(this.selectedVideos, false);
    }

    public final void downloadSelected() {
        // With allSelected true, BatchSelectionTask starts in the fragment's lifecycle scope with
        // the IO dispatcher, and the lifecycle library cancels that scope when the fragment is
        // destroyed. Otherwise a toast shows a string resource and nothing starts.
        if (this.allSelected) {
            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            CoroutineBuilders.launch(scope, Dispatchers.getIO(), new BatchSelectionTask(this, null), 2);
        } else {
            FragmentActivity hostActivity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
            String message = this.getString(2132017777);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            Toast.makeText((Context) hostActivity, (CharSequence) message, 0).show();
        }

    }
}
