/*
 * A bottom sheet that starts downloads for the entries of its items list marked selected, through
 * a chain of coroutines. startSelectedDownloads builds a target file per selected item and
 * launches CheckAndStartDownload, which may set videoInfo and call startDownload; startDownload
 * then runs StartDownloadCoroutine, which either queues the entry through HomeViewModel or
 * converts an .m3u8 stream with FFmpegKit and records its session id here. The sheet tells the
 * fragment tagged "loadWebView" when it resumes and, unless a download was started, when it is
 * dismissed. onDestroy clears pending main-thread work, cancels any FFmpeg session and destroys
 * the shared native ad.
 */
package app.batch.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import app.binding.ItemBinding;
import app.binding.DownloadSheetBinding;
import app.download.ui.MediaAdapter2;
import app.ui.actions.BrowserFragment;
import app.dispatch2.HomeViewModel;
import app.binding.CompletedBinding;
import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.io.File;
import java.util.ArrayList;
import app.core.LazyImpl;
import coroutines.CoroutineBuilders;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DownloadBottomSheet extends BottomSheetDialogFragment {
    /**
     * Layout of the separate completion dialog built in onViewCreated; null until then.
     */
    public CompletedBinding dialogBinding;
    /**
     * A second dialog, distinct from the sheet's own dialog from onCreateDialog; its content is
     * dialogBinding's root.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Main sheet binding; set in onCreateView and cleared in onDestroyView, so every access checks
     * for null.
     */
    public DownloadSheetBinding binding;
    /**
     * Video handed from CheckAndStartDownload to StartDownloadCoroutine; StartDownloadCoroutine
     * does nothing while it is null.
     */
    public GeneralVideoInfo videoInfo;
    public final MediaAdapter2 adapter;
    /**
     * Candidate videos scanned by startSelectedDownloads; only entries with selectedVideo set
     * produce work.
     */
    public final ArrayList items;
    public final LazyImpl prefsHolder;
    /**
     * Lazy holding the HomeViewModel; typed as Object, so each use casts to Lazy and then to
     * HomeViewModel.
     */
    public final Object viewModel;
    public final int debounceMs;
    public long startTime;
    public String browserUrl;
    /**
     * Target file of the FFmpeg conversion, written by StartDownloadCoroutine before it builds the
     * command from it.
     */
    public String outputPath;
    public final Handler mainHandler;
    /**
     * Starts true; startDownload clears it so a later dismiss no longer calls the browser
     * fragment's onSheetDismissed.
     */
    public boolean canNotifyDismiss;
    /**
     * FFmpeg session id of a running conversion, or -1 when there is none.
     */
    public long activeSessionId;

    public DownloadBottomSheet() {
        this.adapter = new MediaAdapter2(1);
        this.items = new java.util.ArrayList<>();
        this.prefsHolder = new LazyImpl(new app.db.query.PreferencesInitializer(this, 7));
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new app.navigation.ViewModelFactoryLambda(6, this, new app.shared.OwnerRef(this, 22)));
        this.debounceMs = 500;
        this.browserUrl = "";
        this.outputPath = "";
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.canNotifyDismiss = true;
        this.activeSessionId = -1L;
    }

    /**
     * The lazy value is checked on each read, so a null AppPrefs fails here with a
     * NullPointerException rather than at a later field access.
     */
    public final app.ads.AppPrefs getPrefs() {
        Object value = this.prefsHolder.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (app.ads.AppPrefs) value;
    }

    public final void showError() {
        // Posts SheetActionRunnable action 0 to the main looper, so the action runs on the main
        // thread even when the caller, such as CheckAndStartDownload, runs on the IO dispatcher.
        new Handler(Looper.getMainLooper()).post(new SheetActionRunnable(this, 0));
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        Window window;
        WindowManager.LayoutParams attributes;
        // With no dialog or no window there are no attributes and no animation is set.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            // Window animation style resource
            attributes.windowAnimations = 2132082982;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        // State 3 is BottomSheetBehavior's expanded state, so the sheet opens fully expanded.
        dialog.getBehavior().setState(3);
        // The shortened field K is read as skipCollapsed (the sheet may stop at its collapsed height).
        dialog.getBehavior().setSkipCollapsed(false);
        // Tapping outside dismisses the sheet, which then reaches onDismiss below.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = DownloadSheetBinding.inflate(layoutInflater, viewGroup);
        ConstraintLayout constraintLayout = (ConstraintLayout) this.binding.root;
        return constraintLayout;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops messages and callbacks still queued on mainHandler before the session is
        // cancelled.
        this.mainHandler.removeCallbacksAndMessages(null);
        // Stops a running FFmpeg conversion so it does not outlive the fragment.
        cancelSession();
        // The native ad is held statically by AdHelper, so destroying it here affects that shared
        // reference.
        NativeAd nativeAd = app.ads.AdHelper.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Later reads of binding see null, which is why the view lookups in this class check for
        // null.
        this.binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Skipped after startDownload, so the browser fragment is told only about dismissals where
        // no download was started.
        if (this.canNotifyDismiss) {
            FragmentActivity activity = getActivity();
            BrowserFragment browserFragment = null;
            FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
            // Any failed lookup (no activity, no manager, no fragment, or a fragment of another
            // type) leaves browserFragment null and the call is skipped.
            Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("loadWebView") : null;
            if (fragment instanceof BrowserFragment) {
                browserFragment = (BrowserFragment) fragment;
            }
            if (browserFragment != null) {
                browserFragment.onSheetDismissed();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        BrowserFragment browserFragment = null;
        FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("loadWebView") : null;
        if (fragment instanceof BrowserFragment) {
            browserFragment = (BrowserFragment) fragment;
        }
        if (browserFragment != null) {
            // Called on every resume, not only the first showing.
            browserFragment.onSheetShown();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Ads load only when the slot config enables them; the count read from
        // "nativeVideoToDownloadAdInstaDownload" falls back to 0 when the store has no
        // preferences.
        if (ActivitySplash.adConfigSlotLowerY.getEnableAds()) {
            FragmentActivity activity = getActivity();
            ItemBinding itemBinding = this.binding;
            FrameLayout frameLayout = null;
            if (itemBinding != null) {
                frameLayout = (FrameLayout) itemBinding.adContainer;
            }
            SharedPreferences storePrefs = app.ads.StoriesStore.prefs;
            app.ads.AdHelper.loadNativeAd(activity, frameLayout, null, ActivitySplash.adConfigSlotLowerY, storePrefs != null ? storePrefs.getInt("nativeVideoToDownloadAdInstaDownload", 0) : 0);
        }
        // The completion dialog is built now but not shown here; its root must exist, or
        // checkNotNull throws.
        this.dialogBinding = CompletedBinding.inflate(getLayoutInflater());
        Context requireContext = requireContext();
        BottomSheetDialog sheetDialog = new BottomSheetDialog(requireContext);
        this.bottomSheetDialog = sheetDialog;
        CompletedBinding completedBinding = this.dialogBinding;
        RelativeLayout dialogRoot = completedBinding != null ? (RelativeLayout) completedBinding.root : null;
        Intrinsics.checkNotNull(dialogRoot);
        sheetDialog.setContentView(dialogRoot);
        CompletedBinding completedBinding2 = this.dialogBinding;
        // The number given to each DownloadDialogClickListener selects the action its view
        // triggers; the same class serves all seven views set up here.
        if (completedBinding2 != null) {
            ((AppCompatImageView) completedBinding2.iconView).setOnClickListener(new DownloadDialogClickListener(this, 1));
        }
        CompletedBinding completedBinding3 = this.dialogBinding;
        if (completedBinding3 != null) {
            ((MaterialButton) completedBinding3.actionButton).setOnClickListener(new DownloadDialogClickListener(this, 2));
        }
        ItemBinding itemBinding2 = this.binding;
        RecyclerView recyclerView = itemBinding2 != null ? (RecyclerView) itemBinding2.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }
        ItemBinding itemBinding3 = this.binding;
        LinearLayout linearLayout = itemBinding3 != null ? (LinearLayout) itemBinding3.actionLayout : null;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new DownloadDialogClickListener(this, 0));
        }
        ItemBinding itemBinding4 = this.binding;
        LinearLayout linearLayout2 = itemBinding4 != null ? (LinearLayout) itemBinding4.optionLayout : null;
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new DownloadDialogClickListener(this, 3));
        }
        ItemBinding itemBinding5 = this.binding;
        LinearLayout linearLayout3 = itemBinding5 != null ? (LinearLayout) itemBinding5.menuLayout : null;
        if (linearLayout3 != null) {
            linearLayout3.setOnClickListener(new DownloadDialogClickListener(this, 4));
        }
        ItemBinding itemBinding6 = this.binding;
        ConstraintLayout constraintLayout = itemBinding6 != null ? (ConstraintLayout) itemBinding6.contentLayout : null;
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(new DownloadDialogClickListener(this, 5));
        }
        ItemBinding itemBinding7 = this.binding;
        LinearLayout linearLayout4 = itemBinding7 != null ? (LinearLayout) itemBinding7.footerLayout : null;
        if (linearLayout4 != null) {
            linearLayout4.setOnClickListener(new DownloadDialogClickListener(this, 6));
        }
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // start again with a new view.
        androidx.lifecycle.H_2 downloadsLiveData = ((HomeViewModel) ((Lazy) this.viewModel).getValue()).downloadsLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        downloadsLiveData.d(viewLifecycleOwner, new app.dispatch2.ObserverFunctionWrapper(5, new DownloadDialogCallback(this, 2)));
        ItemBinding itemBinding8 = this.binding;
        RecyclerView recyclerView2 = itemBinding8 != null ? (RecyclerView) itemBinding8.recyclerView : null;
        if (recyclerView2 != null) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            ItemBinding itemBinding9 = this.binding;
            RecyclerView recyclerView3 = itemBinding9 != null ? (RecyclerView) itemBinding9.recyclerView : null;
            // Row taps are routed through RecyclerTapListener to ItemTapCallback action 23 with
            // this sheet.
            recyclerView2.addOnItemTouchListener(new app.ads.RecyclerTapListener(requireActivity, recyclerView3, new callbacks.ItemTapCallback(this, 23)));
        }
    }

    /**
     * Static so coroutines can call it with the sheet as argument. The work runs on the IO
     * dispatcher in the fragment's lifecycle scope, so it is cancelled when the fragment is
     * destroyed; launch returns at once, and canNotifyDismiss is cleared right after so a later
     * dismiss does not notify the browser fragment.
     */
    public static final void startDownload(DownloadBottomSheet downloadBottomSheet) {
        downloadBottomSheet.getClass();
        androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(downloadBottomSheet);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineBuilders.launch(lifecycleScope, Dispatchers.getIO(), new StartDownloadCoroutine(downloadBottomSheet, null), 2);
        downloadBottomSheet.canNotifyDismiss = false;
        ((HomeViewModel) ((Lazy) downloadBottomSheet.viewModel).getValue()).messageLiveData.g(Boolean.FALSE);
    }

    /**
     * For each selected item: reads the network type and the "isWifi" preference, derives the file
     * name, then builds the target path from the stored "downloadLocation", which stays empty when
     * unset. Example: an item named clip with resolution "Audio" gets extension .mp3; any other
     * resolution gets .mp4.
     */
    public final void startSelectedDownloads() {
        for (GeneralVideoInfo generalVideoInfo : (ArrayList<GeneralVideoInfo>) this.items) {
            if (generalVideoInfo.selectedVideo) {
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                String networkType = app.ads.AppUtils.getNetworkType(requireActivity);
                SharedPreferences sharedPreferences = getPrefs().prefs;
                Boolean boolIsWifi = sharedPreferences != null ? Boolean.valueOf(sharedPreferences.getBoolean("isWifi", false)) : null;
                String extension = Intrinsics.areEqual(generalVideoInfo.videoResolution, "Audio") ? ".mp3" : ".mp4";
                String fileName = strings.PathJoiner.join(new StringBuilder(), generalVideoInfo.videoName, extension);
                String downloadLocation = "";
                File file;
                // Below API 30 the legacy directory helper is used, from API 30 on getDownloadDir;
                // both receive the same stored location.
                if (Build.VERSION.SDK_INT < 30) {
                    SharedPreferences prefs = getPrefs().prefs;
                    if (prefs != null) {
                        String stored = prefs.getString("downloadLocation", "");
                        if (stored != null) {
                            downloadLocation = stored;
                        }
                    }
                    file = new File(app.ads.AppUtils.getLegacyDownloadDir(downloadLocation).getAbsolutePath() + '/' + fileName);
                } else {
                    SharedPreferences prefs = getPrefs().prefs;
                    if (prefs != null) {
                        String stored = prefs.getString("downloadLocation", "");
                        if (stored != null) {
                            downloadLocation = stored;
                        }
                    }
                    file = new File(app.ads.AppUtils.getDownloadDir(downloadLocation).getAbsolutePath() + '/' + fileName);
                }
                androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // One CheckAndStartDownload per selected item, all on the IO dispatcher; they
                // share this sheet's videoInfo field.
                CoroutineBuilders.launch(lifecycleScope, Dispatchers.getIO(), new CheckAndStartDownload(file, boolIsWifi, networkType, this, generalVideoInfo, null), 2);
            }
        }
    }

    /**
     * -1 means no session, so a call before any conversion or a second call does nothing; the id
     * is reset after cancelling.
     */
    public final void cancelSession() {
        long sessionId = this.activeSessionId;
        if (sessionId != -1L) {
            FFmpegKit.cancel(sessionId);
            this.activeSessionId = -1L;
        }
    }
}
