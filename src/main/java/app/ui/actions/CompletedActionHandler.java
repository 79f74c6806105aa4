/*
 * Carries out fourteen numbered callbacks plus a default. Each one reads and changes the state of
 * one shared CompletedFragment, and the integer given at construction picks which one runs. The
 * argument is a Boolean, Integer, String or List, depending on that integer, and every branch
 * returns Unit. The branches share the fragment's selection list, full video list, adapter,
 * pending and current item fields, SharedState.shareList and the "sorting_site" and "ASC_Sorting"
 * preferences. Ids 4 and 5 create new handlers with ids 6 and 7 and pass them to observeOnce, so
 * batch details are moved to the private folder once they load.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.DispatchRunnable;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.BooleanIntentClickListener;
import app.ads.SharedState;
import app.binding.CompletedBinding;
import app.binding.DialogItemBinding;
import app.dialogs.DialogUtils;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import app.download.ui.VideoGridAdapter;

import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.BatchDetailsBucket;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import coroutines.CoroutineBuilders;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class CompletedActionHandler implements Function1 {
    /**
     * Picks the branch that invoke runs. It is fixed at construction, and any value outside 0 to
     * 13 falls to the default branch.
     */
    public final int id;
    /**
     * Every branch reads and writes this fragment's fields, so handlers built for the same
     * fragment see each other's changes.
     */
    public final CompletedFragment fragment;

    public CompletedActionHandler(CompletedFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CompletedFragment fragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                {
                    Boolean gridMode = (Boolean) obj;
                    // A true flag gives two columns and false gives one. For example, true sets
                    // spanCount to 2 and then builds a two-column layout manager.
                    fragment.spanCount = !gridMode.booleanValue() ? 1 : 2;
                    fragment.isGridView = gridMode;
                    fragment.setupLayoutManager(fragment.spanCount);
                    VideoGridAdapter adapter = fragment.adapter;
                    // The adapter's selectionMode field is set to the grid flag itself.
                    // notifyDataSetChanged then rebinds every row under the new layout.
                    adapter.selectionMode = gridMode.booleanValue();
                    adapter.notifyDataSetChanged();
                    return unit;
                }
            case 1:
                {
                    Boolean enabled = (Boolean) obj;
                    // The selection is cleared and the bar hidden only when the flag is false. The
                    // adapter leaves selection mode on both paths.
                    if (!enabled) {
                        fragment.hideSelectionBar();
                        fragment.selectedBuckets.clear();
                    }
                    fragment.adapter.setSelectionMode(false);
                    // The flag is passed to a DispatchRunnable posted on the main looper with a 10
                    // ms delay, so it runs after this callback has returned.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(24, fragment, enabled), 10L);
                    return unit;
                }
            case 2:
                {
                    Boolean selectAll = (Boolean) obj;
                    // The selection is rebuilt from empty on every call, so choosing select-all
                    // twice does not add the same buckets twice.
                    fragment.selectedBuckets.clear();
                    ArrayList selected = fragment.selectedBuckets;
                    if (selectAll.booleanValue()) {
                        CompletedBinding binding = fragment.binding;
                        if (binding != null) {
                            ((LinearLayout) binding.selectionLayout).setVisibility(View.VISIBLE);
                        }
                        CompletedBinding binding1 = fragment.binding;
                        if (binding1 != null) {
                            ((LinearLayout) binding1.actionsLayout).setVisibility(View.VISIBLE);
                        }
                        CompletedBinding binding2 = fragment.binding;
                        if (binding2 != null) {
                            ((LinearLayout) binding2.whatsappActionsLayout).setVisibility(View.GONE);
                        }
                        CompletedBinding binding3 = fragment.binding;
                        if (binding3 != null) {
                            ((RecyclerView) binding3.recyclerView).setPadding(0, 0, 0, 170);
                        }
                        SharedPreferences prefs = fragment.getPrefs().prefs;
                        String site = null;
                        if (prefs != null) {
                            site = prefs.getString("sorting_site", "");
                        }
                        // Items are bulk-selected when no site filter is stored ("" or null) or
                        // it is "All". With a site filter the selection stays empty, though the
                        // selection layouts are shown.
                        if (site == null || site.length() == 0 || StringsKt.equals(site, "All", false)) {
                            selected.addAll(fragment.allBuckets);
                            // Posts the new selection size. For example, 5 buckets in allBuckets
                            // posts 5.
                            fragment.getViewModel().selectedCount.g(selected.size());
                            if (!selected.isEmpty()) {
                                // The loop does not stop at the first match. For every bucket
                                // whose host name equals the literal, ignoring case, the generic
                                // actions layout is hidden and the alternate one shown, so one
                                // match is enough to swap them.
                                for (VideoDetailsBucket bucket : (ArrayList<VideoDetailsBucket>) selected) {
                                    if (StringsKt.equals(bucket.getHostName(), "whatsapp", false)) {
                                        CompletedBinding binding4 = fragment.binding;
                                        if (binding4 != null) {
                                            ((LinearLayout) binding4.actionsLayout).setVisibility(View.GONE);
                                        }
                                        CompletedBinding binding5 = fragment.binding;
                                        if (binding5 != null) {
                                            ((LinearLayout) binding5.whatsappActionsLayout).setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        fragment.hideSelectionBar();
                        // The selection was cleared above, so this always posts 0.
                        fragment.getViewModel().selectedCount.g(selected.size());
                    }
                    // On both paths the check state and selection mode of the adapter follow the
                    // select-all flag.
                    fragment.adapter.setAllChecked(selectAll);
                    fragment.adapter.setSelectionMode(selectAll);
                    return unit;
                }
            case 3:
                {
                    Boolean selecting = (Boolean) obj;
                    fragment.selectedBuckets.clear();
                    // Throws on a null flag before it is unboxed. The selection is cleared and the
                    // bar hidden whichever way the flag goes.
                    Intrinsics.checkNotNull(selecting);
                    fragment.adapter.setSelectionMode(selecting.booleanValue());
                    fragment.hideSelectionBar();
                    return unit;
                }
            case 4:
                // A true flag moves the multi-selection first if there is one. Otherwise it moves
                // the single pending item stored by action 11 of id 5.
                if ((Boolean) obj) {
                    if (!fragment.selectedBuckets.isEmpty()) {
                        fragment.moveSelectedToPrivate();
                    } else {
                        VideoDetailsBucket pendingVideo = fragment.pendingBucket;
                        if (pendingVideo != null && fragment.pendingFile != null) {
                            // A batch bucket loads its batch details and moves them through an id
                            // 6 handler. Any other bucket is moved directly with its pending file.
                            if (Intrinsics.areEqual(pendingVideo.getBatch(), Boolean.TRUE)) {
                                VideoDetailsBucket pendingVideo1 = fragment.pendingBucket;
                                // A batch bucket with a null batch id is left unmoved.
                                if ((pendingVideo1 != null ? pendingVideo1.getBatchId() : null) != null) {
                                    HomeViewModel viewModel = fragment.getViewModel();
                                    Integer batchId = null;
                                    VideoDetailsBucket pendingVideo2 = fragment.pendingBucket;
                                    if (pendingVideo2 != null) {
                                        batchId = pendingVideo2.getBatchId();
                                    }
                                    Intrinsics.checkNotNull(batchId);
                                    androidx.lifecycle.LiveData batchDetails = viewModel.getBatchDetails(batchId);
                                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                                    CompletedActionHandler handler = new CompletedActionHandler(fragment, 6);
                                    // Handler id 6 moves every item of the first batch list
                                    // delivered.
                                    ObserverFunctionWrapper.observeOnce(batchDetails, viewLifecycleOwner, handler);
                                }
                            } else {
                                fragment.moveToPrivate(fragment.pendingBucket, fragment.pendingFile);
                            }
                        }
                    }
                } else {
                    // A false flag throws away the stored pending item, so a later true call with
                    // an empty selection moves nothing.
                    fragment.pendingBucket = null;
                    fragment.pendingFile = null;
                }
                return unit;
            case 5:
                {
                    Integer action = (Integer) obj;
                    // Action 6 refreshes a batch item through a coroutine in the fragment's
                    // lifecycle scope. For a single item it shares the current file, and nothing
                    // happens if that file is null.
                    if (action != null && action.intValue() == 6) {
                        VideoDetailsBucket video = fragment.currentBucket;
                        if (video != null ? Intrinsics.areEqual(video.getBatch(), Boolean.TRUE) : false) {
                            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, new RefreshBatchCoroutine(fragment, null), 3);
                        } else {
                            File file = fragment.currentFile;
                            if (file != null) {
                                Context context = fragment.requireContext();
                                AppUtils.shareVideo(context, file);
                            }
                        }
                    } else if (action != null && action.intValue() == 8) {
                        // Action 8 runs only when a current file is set. The dialog title falls
                        // back to "" when the bucket or its name is null.
                        if (fragment.currentFile != null) {
                            FragmentActivity activity = fragment.requireActivity();
                            String videoName = "";
                            VideoDetailsBucket video = fragment.currentBucket;
                            if (video != null) {
                                String name = video.getVideoName();
                                if (name != null) {
                                    videoName = name;
                                }
                            }
                            File file = fragment.currentFile;
                            Intrinsics.checkNotNull(file);
                            DialogUtils.showFileDialog(activity, videoName, file, new MultiActionLambda(fragment, 0));
                        }
                    } else if (action != null && action.intValue() == 9) {
                        Activity activity = fragment.getActivity();
                        // Action 9 opens the path dialog only while the fragment is attached and
                        // its activity is neither finishing nor destroyed. Exceptions thrown while
                        // showing it are printed and not rethrown.
                        if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                            try {
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    String videoPath = "";
                                    VideoDetailsBucket video = fragment.currentBucket;
                                    if (video != null) {
                                        String path = video.getVideoPath();
                                        if (path != null) {
                                            videoPath = path;
                                        }
                                    }
                                    DialogUtils.showPathDialog(activity, videoPath, new OpenSocialAppAction(3));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (action != null && action.intValue() == 7) {
                        // Action 7 shows a bottom sheet titled with the video name. Both buttons
                        // share one callback and the dialog, and differ only in the code each
                        // listener is given.
                        Activity activity = fragment.requireActivity();
                        String videoName = "";
                        VideoDetailsBucket video = fragment.currentBucket;
                        if (video != null) {
                            String name = video.getVideoName();
                            if (name != null) {
                                videoName = name;
                            }
                        }
                        BottomSheetAction callback = new BottomSheetAction(fragment, 0);
                        BottomSheetDialog dialog = new BottomSheetDialog(activity);
                        DialogItemBinding dialogBinding = DialogItemBinding.inflate(activity.getLayoutInflater());
                        // The content view is set before show, and the title is filled in
                        // afterwards through the already inflated binding.
                        dialog.setContentView(dialogBinding.root);
                        dialog.show();
                        dialogBinding.titleText.setText(videoName);
                        BooleanIntentClickListener firstListener = new BooleanIntentClickListener(callback, dialog, 1);
                        dialogBinding.firstButton.setOnClickListener(firstListener);
                        BooleanIntentClickListener secondListener = new BooleanIntentClickListener(callback, dialog, 4);
                        dialogBinding.secondButton.setOnClickListener(secondListener);
                    } else if (action != null && action.intValue() == 10) {
                        VideoDetailsBucket video = fragment.currentBucket;
                        File file = fragment.currentFile;
                        // Action 10 passes the current position, bucket and file straight on to
                        // the fragment's item handler.
                        fragment.onItemAction(fragment.currentPosition, video, file);
                    } else if (action != null && action.intValue() == 11) {
                        SharedPreferences prefs = fragment.getPrefs().prefs;
                        String pin;
                        if (prefs != null) {
                            pin = prefs.getString("dbPin", "");
                        } else {
                            pin = null;
                        }
                        // With an empty stored pin, the current item is stashed as pending and a
                        // private folder request is posted, so id 4 finishes the move later. A
                        // null preferences object gives a null pin, which skips the request and
                        // moves the item at once.
                        if (pin != null && pin.length() == 0) {
                            fragment.pendingBucket = fragment.currentBucket;
                            fragment.pendingFile = fragment.currentFile;
                            fragment.getViewModel().privateFolderRequest.g(Boolean.TRUE);
                        } else {
                            VideoDetailsBucket video = fragment.currentBucket;
                            // A batch item loads its batch details into an id 7 handler. A single
                            // item is moved with its current file.
                            if (video != null ? Intrinsics.areEqual(video.getBatch(), Boolean.TRUE) : false) {
                                VideoDetailsBucket current = fragment.currentBucket;
                                if ((current != null ? current.getBatchId() : null) != null) {
                                    HomeViewModel viewModel = fragment.getViewModel();
                                    Integer batchId = null;
                                    VideoDetailsBucket current1 = fragment.currentBucket;
                                    if (current1 != null) {
                                        batchId = current1.getBatchId();
                                    }
                                    Intrinsics.checkNotNull(batchId);
                                    androidx.lifecycle.LiveData batchDetails = viewModel.getBatchDetails(batchId);
                                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                                    CompletedActionHandler handler = new CompletedActionHandler(fragment, 7);
                                    ObserverFunctionWrapper.observeOnce(batchDetails, viewLifecycleOwner, handler);
                                }
                            } else {
                                fragment.moveToPrivate(fragment.currentBucket, fragment.currentFile);
                            }
                        }
                    } else if (action != null && action.intValue() == 4) {
                        // Action 4 copies the browser URL, or "" when there is none, as plain
                        // text. Clipboard errors are swallowed, and the short toast is shown even
                        // if the copy failed.
                        Context activity = fragment.getActivity();
                        if (activity != null) {
                            String url = "";
                            VideoDetailsBucket video = fragment.currentBucket;
                            if (video != null) {
                                String browserUrl = video.getBrowserUrl();
                                if (browserUrl != null) {
                                    url = browserUrl;
                                }
                            }
                            try {
                                Object systemService = activity.getSystemService("clipboard");
                                ClipboardManager clipboardManager = null;
                                if (systemService instanceof ClipboardManager) {
                                    clipboardManager = (ClipboardManager) systemService;
                                }
                                ClipData clipData = ClipData.newPlainText("label", url);
                                if (clipboardManager != null) {
                                    clipboardManager.setPrimaryClip(clipData);
                                }
                            } catch (Exception ignored) {
                            }
                            String string = fragment.getString(2132017286);
                            Toast.makeText(activity, string, 0).show();
                        }
                    } else if (action != null && action.intValue() == 20) {
                        VideoDetailsBucket video = fragment.currentBucket;
                        String browserUrl;
                        Integer urlLength;
                        // Action 20 yields a length of 0 when the bucket or its URL is null, so
                        // only a non-empty URL is posted and the browser opened.
                        if (video != null && (browserUrl = video.getBrowserUrl()) != null) {
                            urlLength = browserUrl.length();
                        } else {
                            urlLength = 0;
                        }
                        Intrinsics.checkNotNull(urlLength);
                        if (urlLength.intValue() > 0) {
                            androidx.lifecycle.MutableLiveData pendingBrowserUrl = fragment.getViewModel().pendingBrowserUrl;
                            VideoDetailsBucket video1 = fragment.currentBucket;
                            pendingBrowserUrl.postValue(video1 != null ? video1.getBrowserUrl() : null);
                            fragment.getViewModel().openBrowser.j(Boolean.TRUE);
                        }
                    }
                    return unit;
                }
            case 6:
                {
                    // A null list is ignored. Each item's id goes in as both the item id and the
                    // batch item id. A null video path makes new File throw NullPointerException.
                    List list = (List) obj;
                    if (list != null) {
                        for (BatchDetailsBucket bucket : (Iterable<BatchDetailsBucket>) list) {
                            String videoName = bucket.getVideoName();
                            String videoPath = bucket.getVideoPath();
                            Integer itemId = bucket.getId();
                            File file = new File(bucket.getVideoPath());
                            Integer batchItemId = bucket.getId();
                            this.fragment.moveBatchItemToPrivate(videoName, videoPath, itemId, file, batchItemId);
                        }
                    }
                    return unit;
                }
            case 7:
                {
                    // Works the same as id 6. Action 11 of id 5 creates this handler.
                    List list = (List) obj;
                    if (list != null) {
                        for (BatchDetailsBucket bucket : (Iterable<BatchDetailsBucket>) list) {
                            String videoName = bucket.getVideoName();
                            String videoPath = bucket.getVideoPath();
                            Integer itemId = bucket.getId();
                            File file = new File(bucket.getVideoPath());
                            Integer batchItemId = bucket.getId();
                            this.fragment.moveBatchItemToPrivate(videoName, videoPath, itemId, file, batchItemId);
                        }
                    }
                    return unit;
                }
            case 8:
                {
                    List list = (List) obj;
                    // When the "searchVideo" preference is true, the search control is asked to
                    // show before the list is applied.
                    if (fragment.getPrefs().prefs.getBoolean("searchVideo", false)) {
                        fragment.getViewModel().showSearch.g(Boolean.TRUE);
                    }
                    ArrayList allVideos = fragment.allBuckets;
                    VideoGridAdapter adapter = fragment.adapter;
                    if (list != null && !list.isEmpty()) {
                        androidx.lifecycle.MutableLiveData hasVideos = fragment.getViewModel().hasVideos;
                        Boolean value = Boolean.TRUE;
                        hasVideos.postValue(value);
                        // The count is stored and posted only when it changed. For example, a
                        // saved size of 3 and a list of 5 stores 5 and posts 5, while 5 and 5
                        // posts nothing.
                        int savedSize = fragment.getPrefs().prefs.getInt("completedListSize", 0);
                        if (fragment.getPrefs().prefs.getBoolean("selection", false)) {
                            fragment.hideSelectionBar();
                        }
                        fragment.getPrefs().setBoolean("showDelete", true);
                        if (savedSize != list.size()) {
                            fragment.getPrefs().setInt(list.size(), "completedListSize");
                            fragment.getViewModel().sourceCount.g(list.size());
                        }
                        CompletedBinding binding = fragment.binding;
                        if (binding != null) {
                            ((RelativeLayout) binding.emptyLayout).setVisibility(View.GONE);
                        }
                        // The list is copied into the fragment's existing ArrayList, so anything
                        // holding allBuckets, such as shareList after a non-reversed load, sees
                        // the new contents.
                        allVideos.clear();
                        allVideos.addAll(list);
                        String site = fragment.getPrefs().prefs.getString("sorting_site", "");
                        // With ascending sorting both the adapter and shareList get reversed
                        // lists. A site other than "All" or empty, compared ignoring case, first
                        // calls filterByHost, and setItems runs after it.
                        if (fragment.getPrefs().prefs.getBoolean("ASC_Sorting", false)) {
                            if (!StringsKt.equals(site, "All", false) && site != null && site.length() != 0) {
                                fragment.filterByHost(site);
                            }
                            // The adapter and shareList each receive their own result of CollectionsKt.reversed.
                            adapter.setItems(CollectionsKt.reversed(allVideos), fragment, fragment.isGridView);
                            SharedState.shareList = CollectionsKt.reversed(allVideos);
                        } else {
                            if (!StringsKt.equals(site, "All", false) && site != null && site.length() != 0) {
                                fragment.filterByHost(site);
                            }
                            adapter.setItems(allVideos, fragment, fragment.isGridView);
                            SharedState.shareList = allVideos;
                        }
                        View view = fragment.getView();
                        if (view != null) {
                            // Posting to the view delays the list follow-up until the view's
                            // current pass is done. videosLoaded is posted afterwards whether or
                            // not the view exists.
                            view.post(new DispatchRunnable(23, fragment, list));
                        }
                        fragment.getViewModel().videosLoaded.g(value);
                    } else {
                        allVideos.clear();
                        // Because allBuckets is cleared first, a null list leaves it empty and
                        // then throws here.
                        Intrinsics.checkNotNull(list);
                        adapter.setItems(list, fragment, fragment.isGridView);
                        SharedState.shareList = list;
                        fragment.showEmptyState();
                    }
                    return unit;
                }
            case 9:
                {
                    Boolean ascending = (Boolean) obj;
                    SharedPreferences prefs = fragment.getPrefs().prefs;
                    String site = null;
                    if (prefs != null) {
                        site = prefs.getString("sorting_site", "");
                    }
                    ArrayList allVideos = fragment.allBuckets;
                    VideoGridAdapter adapter = fragment.adapter;
                    // Re-sorting does nothing with 0 or 1 items. The comparison with "All" here is
                    // exact and case-sensitive, so any other stored value, "" included, goes to
                    // filterByHost. For example, a stored "" with 3 items calls filterByHost("").
                    if (ascending.booleanValue()) {
                        if (allVideos.size() > 1) {
                            if (Intrinsics.areEqual(site, "All")) {
                                adapter.setItems(CollectionsKt.reversed(allVideos), fragment, fragment.isGridView);
                                SharedState.shareList = CollectionsKt.reversed(allVideos);
                            } else {
                                fragment.filterByHost(site);
                            }
                        }
                    } else if (allVideos.size() > 1) {
                        if (Intrinsics.areEqual(site, "All")) {
                            adapter.setItems(allVideos, fragment, fragment.isGridView);
                            SharedState.shareList = allVideos;
                        } else {
                            fragment.filterByHost(site);
                        }
                    }
                    return unit;
                }
            case 10:
                {
                    String site = (String) obj;
                    // The previous selection is dropped before the new site filter is saved and
                    // applied.
                    fragment.selectedBuckets.clear();
                    if (Intrinsics.areEqual(site, "All")) {
                        fragment.getPrefs().setString("sorting_site", "All");
                        AppPrefs appPrefs = fragment.getPrefs();
                        ArrayList allVideos = fragment.allBuckets;
                        VideoGridAdapter adapter = fragment.adapter;
                        SharedPreferences prefs = appPrefs.prefs;
                        // "All" restores the full list in the stored sort order. It then shows
                        // either the empty state or the list with its delete control.
                        if (prefs != null && prefs.getBoolean("ASC_Sorting", false)) {
                            adapter.setItems(CollectionsKt.reversed(allVideos), fragment, fragment.isGridView);
                            SharedState.shareList = CollectionsKt.reversed(allVideos);
                        } else {
                            adapter.setItems(allVideos, fragment, fragment.isGridView);
                            SharedState.shareList = allVideos;
                        }
                        if (allVideos.isEmpty()) {
                            fragment.showEmptyState();
                        } else {
                            fragment.getPrefs().setBoolean("showDelete", true);
                            CompletedBinding binding = fragment.binding;
                            if (binding != null) {
                                ((RelativeLayout) binding.emptyLayout).setVisibility(View.GONE);
                            }
                            fragment.getViewModel().hasVideos.postValue(Boolean.TRUE);
                        }
                    } else {
                        // The site is saved before filtering, so later loads and re-sorts read the
                        // same filter.
                        fragment.getPrefs().setString("sorting_site", site);
                        fragment.filterByHost(site);
                    }
                    return unit;
                }
            case 11:
                {
                    List list = (List) obj;
                    if (list != null) {
                        for (BatchDetailsBucket bucket : (Iterable<BatchDetailsBucket>) list) {
                            // Starts one IO-dispatcher coroutine per batch item in the fragment's
                            // lifecycle scope. A null list starts none.
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                            CoroutineBuilders.launch(scope, Dispatchers.getIO(), new DeleteBatchFileCoroutine(bucket, fragment, null), 2);
                        }
                    }
                    return unit;
                }
            case 12:
                {
                    List list = (List) obj;
                    FragmentActivity activity = fragment.requireActivity();
                    // A null list throws here before anything is shared.
                    Intrinsics.checkNotNull(list);
                    AppUtils.shareMultipleVideos(activity, list);
                    return unit;
                }
            case 13:
                {
                    List list = (List) obj;
                    if (list != null) {
                        for (BatchDetailsBucket bucket : (Iterable<BatchDetailsBucket>) list) {
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                            // Like id 11 it launches one IO coroutine per item, but with
                            // DeleteBatchFileContinuation.
                            CoroutineBuilders.launch(scope, Dispatchers.getIO(), new DeleteBatchFileContinuation(bucket, fragment, null), 2);
                        }
                    }
                    return unit;
                }
            default:
                {
                    // Any id above 13 or below 0 lands here and behaves like ids 6 and 7.
                    List list = (List) obj;
                    if (list != null) {
                        for (BatchDetailsBucket bucket : (Iterable<BatchDetailsBucket>) list) {
                            String videoName = bucket.getVideoName();
                            String videoPath = bucket.getVideoPath();
                            Integer itemId = bucket.getId();
                            File file = new File(bucket.getVideoPath());
                            Integer batchItemId = bucket.getId();
                            this.fragment.moveBatchItemToPrivate(videoName, videoPath, itemId, file, batchItemId);
                        }
                    }
                    return unit;
                }
        }
    }
}
