/*
 * Callbacks for the in-progress downloads screen: the kind field picks which branch of invoke
 * runs, and every branch acts on the same InProgressFragment. Kind 0 and the default kind handle
 * select-all and selection mode, and both clear selectedNames first. Kind 1 reloads the list once
 * the download service has stopped. Kind 2 filters and shows a new list, and kind 3 schedules a
 * delayed check. Kind 4 reacts to the latest download bucket, and kind 5 stops or resumes every
 * task according to the Wi-Fi preference. State is shared through the fragment's selectedNames,
 * inProgressItems, adapter and binding.
 */
package app.ui.actions;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppUtils;
import app.dispatch2.CallbackDispatcher;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ItemListLoader;
import app.dispatch2.ObserverFunctionWrapper;
import app.download.ui.InProgressAdapter;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.DownloadBucket;
import free.video.downloader.statussaver.model.InProgressDownloadBucket;
import free.video.downloader.statussaver.services.AdvanceDownloaderService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.binding.InProgressBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;

public final class InProgressCallbacks implements Function1 {
    public final InProgressFragment fragment;
    /**
     * Values 0 to 5 have their own cases; any other value runs the selection-mode branch.
     */
    public final int kind;

    public InProgressCallbacks(InProgressFragment inProgressFragment, int i) {
        this.kind = i;
        this.fragment = inProgressFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                // True selects everything and false clears the selection; a null argument would
                // throw when unboxed.
                Boolean selectAll = (Boolean) p1;
                InProgressFragment inProgressFragment = this.fragment;
                // The names are rebuilt from scratch on every call, so repeated select-all calls
                // never duplicate entries.
                inProgressFragment.selectedNames.clear();
                int index = 0;
                if (selectAll) {
                    // With an empty list no card is shown, but the adapter below is still updated.
                    if (inProgressFragment.inProgressItems.size() > 0) {
                        InProgressBinding binding = inProgressFragment.binding;
                        if (binding != null) {
                            ((CardView) binding.cardView).setVisibility(View.VISIBLE);
                        }
                        InProgressBinding paddedBinding = inProgressFragment.binding;
                        if (paddedBinding != null) {
                            ((RecyclerView) paddedBinding.recyclerView).setPadding(0, 0, 0, 100);
                        }
                        Iterator it = inProgressFragment.inProgressItems.iterator();
                        while (it.hasNext()) {
                            InProgressDownloadBucket downloadBucket = (InProgressDownloadBucket) it.next();
                            ArrayList selectedNames = inProgressFragment.selectedNames;
                            String videoName = downloadBucket.getVideoName();
                            // A null name is stored as an empty string, which keeps one entry per
                            // item.
                            if (videoName == null) {
                                videoName = "";
                            }
                            selectedNames.add(videoName);
                        }
                    }
                } else {
                    inProgressFragment.hideSelectionBar();
                }
                InProgressAdapter adapter = inProgressFragment.adapter;
                ArrayList selected = adapter.selectedPositions;
                // Adds each index from 0 to size-1 that is not already present. With size 3 and
                // [1] already selected: 0 is added, 1 is skipped and 2 is added, giving [1, 0, 2].
                if (selectAll) {
                    int size = adapter.buckets.size();
                    for (; index < size; index++) {
                        if (!selected.contains(index)) {
                            selected.add(Integer.valueOf(index));
                        }
                    }
                } else {
                    selected.clear();
                }
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 1: {
                // The argument is the current activity; the reload only happens when the download
                // service is not running.
                Activity isLive = (Activity) p1;
                if (!AppUtils.isServiceRunning(isLive, AdvanceDownloaderService.class)) {
                    AppUtils.cancelAllNotifications(isLive);
                    InProgressFragment inProgressFragment = this.fragment;
                    HomeViewModel viewModel = inProgressFragment.getViewModel();
                    // The field is replaced before the loader launches and before it is read back,
                    // so the observer below attaches to the new instance.
                    viewModel.bioCategoriesLiveData = new androidx.lifecycle.H_2();
                    CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getDefault()), null, new ItemListLoader(viewModel, null), 3);
                    LiveData liveData = viewModel.bioCategoriesLiveData;
                    LifecycleOwner viewLifecycleOwner = inProgressFragment.getViewLifecycleOwner();
                    CallbackDispatcher dispatcher = new CallbackDispatcher(24, inProgressFragment, isLive);
                    // Observing with the view's lifecycle owner stops delivery once the fragment's
                    // view is destroyed.
                    liveData.observe(viewLifecycleOwner, new ObserverFunctionWrapper(8, dispatcher));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // inProgressItems is replaced with a new list on every call, so stale items never
                // remain.
                List list = (List) p1;
                InProgressFragment inProgressFragment = this.fragment;
                inProgressFragment.inProgressItems = new ArrayList();
                InProgressAdapter adapter2 = inProgressFragment.adapter;
                if (list != null) {
                    ArrayList collection = new ArrayList();
                    for (Object element : list) {
                        InProgressDownloadBucket bucket = (InProgressDownloadBucket) element;
                        String videoName = bucket.getVideoName();
                        // A bucket without a name throws here instead of being filtered.
                        Intrinsics.checkNotNull(videoName);
                        // Drops names that contain ".m4a" (case-sensitive) and buckets whose
                        // domain is "popular". For example, "clip.m4a" is dropped and "clip.mp4"
                        // is kept.
                        if (!StringsKt.contains(videoName, ".m4a", false) && !Intrinsics.areEqual(bucket.getVideoDomainName(), "popular")) {
                            collection.add(element);
                        }
                    }
                    inProgressFragment.inProgressItems.addAll(collection);
                    adapter2.buckets = inProgressFragment.inProgressItems;
                    adapter2.fragment = inProgressFragment;
                    adapter2.notifyDataSetChanged();
                    // The empty view is shown only when no item survives the filter.
                    if (inProgressFragment.inProgressItems.size() < 1) {
                        InProgressBinding binding = inProgressFragment.binding;
                        if (binding != null) {
                            ((RelativeLayout) binding.emptyView).setVisibility(View.VISIBLE);
                        }
                    } else {
                        InProgressBinding binding = inProgressFragment.binding;
                        if (binding != null) {
                            ((RelativeLayout) binding.emptyView).setVisibility(View.GONE);
                        }
                    }
                }
                // Also runs for a null list, which leaves the adapter bound to the fresh empty
                // list.
                adapter2.buckets = inProgressFragment.inProgressItems;
                adapter2.fragment = inProgressFragment;
                adapter2.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 3:
                // Removing every pending callback first means repeated true values collapse into
                // one check, which InProgressRunnable kind 1 runs 3000 ms after the last call.
                if ((Boolean) p1) {
                    InProgressFragment inProgressFragment = this.fragment;
                    inProgressFragment.mainHandler.removeCallbacksAndMessages(null);
                    inProgressFragment.mainHandler.postDelayed(new InProgressRunnable(inProgressFragment, 1), 3000L);
                }
                return Unit.INSTANCE;
            case 4: {
                // The latest download bucket; a null value does nothing.
                DownloadBucket last = (DownloadBucket) p1;
                if (last != null) {
                    boolean haveToDownload = last.getHaveToDownload();
                    InProgressFragment inProgressFragment = this.fragment;
                    if (haveToDownload) {
                        // pendingTitle prevents starting a download with the same name twice in a
                        // row.
                        if (!Intrinsics.areEqual(inProgressFragment.pendingTitle, last.getVideoName())) {
                            inProgressFragment.pendingTitle = last.getVideoName();
                            inProgressFragment.startDownload(last);
                        }
                        View view = inProgressFragment.getView();
                        if (view != null) {
                            // Both posts run whether or not a download was started just above: one
                            // on the view's queue and one on the main looper after 200 ms.
                            view.post(new ToastOrTaskRunnable(last, inProgressFragment));
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new ToastOrTaskRunnable(inProgressFragment, last), 200L);
                    } else if (AdvanceDownloaderService.activeCount == 0) {
                        inProgressFragment.refreshLater();
                    } else {
                        Context activity = inProgressFragment.getActivity();
                        if (activity != null) {
                            activity.startService(new Intent(inProgressFragment.getActivity(), AdvanceDownloaderService.class)
                                    .setAction("FIND_MY_LIST"));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // True stops every task and false resumes them. Nothing happens while the adapter
                // holds no buckets.
                Boolean stopAll = (Boolean) p1;
                InProgressFragment inProgressFragment = this.fragment;
                if (inProgressFragment.adapter.buckets.size() > 0) {
                    if (stopAll) {
                        inProgressFragment.cancelAllTasks();
                    } else {
                        FragmentActivity activity = inProgressFragment.requireActivity();
                        String networkType = AppUtils.getNetworkType(activity);
                        SharedPreferences sharedPreferences = inProgressFragment.getPreferences().prefs;
                        Boolean isWifi;
                        if (sharedPreferences != null) {
                            // Without preferences the value stays null and the check below throws.
                            isWifi = sharedPreferences.getBoolean("isWifi", false);
                        } else {
                            isWifi = null;
                        }
                        Intrinsics.checkNotNull(isWifi);
                        // When isWifi is false, tasks resume on either "wifi" or "mobileData", and
                        // any other network type does nothing. When it is true, only "wifi"
                        // resumes, "mobileData" shows a dialog, and anything else shows the
                        // no-network dialog.
                        if (!isWifi) {
                            if (networkType.equals("wifi") || networkType.equals("mobileData")) {
                                inProgressFragment.resumeStoppedTasks();
                            }
                        } else if (networkType.equals("wifi")) {
                            inProgressFragment.resumeStoppedTasks();
                        } else if (networkType.equals("mobileData")) {
                            Activity activity2 = inProgressFragment.getActivity();
                            // The dialog needs an attached fragment and a live activity; any
                            // exception while showing it is printed.
                            if (activity2 != null && inProgressFragment.isAdded() && !inProgressFragment.isDetached()) {
                                try {
                                    if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                                        AppUtils.showMobileDataDialog(activity2, new WifiToggleCallback(inProgressFragment, 0));
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        } else {
                            FragmentActivity currentActivity = inProgressFragment.requireActivity();
                            AppUtils.showNoNetworkDialog(currentActivity);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // True enters selection mode and false leaves it.
                Boolean selectionMode = (Boolean) p1;
                InProgressFragment inProgressFragment = this.fragment;
                inProgressFragment.selectedNames.clear();
                InProgressAdapter adapter2 = inProgressFragment.adapter;
                if (selectionMode) {
                    InProgressBinding binding = inProgressFragment.binding;
                    // 8 is View.GONE, so entering happens only while the selection card is hidden.
                    // Entering cancels every task and clears notifications.
                    if (binding != null && ((CardView) binding.cardView).getVisibility() == 8) {
                        inProgressFragment.cancelAllTasks();
                        adapter2.setSelectionMode(true);
                        Context activity = inProgressFragment.requireActivity();
                        try {
                            NotificationManager notificationManager;
                            // On API 26 and above the typed service lookup is used; below that the
                            // name lookup is checked with instanceof before the cast.
                            if (Build.VERSION.SDK_INT >= 26) {
                                notificationManager = activity.getSystemService(NotificationManager.class);
                            } else {
                                Object service = activity.getSystemService("notification");
                                if (service instanceof NotificationManager) {
                                    notificationManager = (NotificationManager) service;
                                } else {
                                    notificationManager = null;
                                }
                            }
                            if (notificationManager != null) {
                                notificationManager.cancelAll();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                } else {
                    // Leaving turns off adapter selection, hides the bar and resets isReady to
                    // false.
                    adapter2.setSelectionMode(false);
                    inProgressFragment.hideSelectionBar();
                    if (inProgressFragment.isReady) {
                        inProgressFragment.isReady = false;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
