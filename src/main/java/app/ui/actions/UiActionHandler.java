/*
 * A single Function1 callback whose invoke picks a branch by action and casts target to the type
 * that branch needs. Action 0 takes a Boolean confirmation and deletes CompletedFragment's current
 * file, rescans it and refreshes its batch. Action 1 takes an int code and updates
 * DownloadsFragment state. Action 2 takes a LiveData and observes it for HistoryFragment. Action 3
 * takes a menu id for HomeFragment, and any other action takes a download id and prunes
 * AdvanceDownloaderService's list. The static selectSearchEngine saves an engine name, checks its
 * radio button and calls highlightSelection to recolour the rows.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.binding.RadioDialogBinding;
import app.binding.SetupPageBinding;
import app.callbacks.ScanCompletionListener;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import app.download.DownloadTask;
import app.ads.AppUtils;

import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import free.video.downloader.statussaver.model.VideoDownloadItems;
import free.video.downloader.statussaver.services.AdvanceDownloaderService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

// Single-argument callback shared by several screens; action selects which handler runs.
public final class UiActionHandler implements Function1 {
    /**
     * Branch selector for invoke, and it also fixes target's type: 0 CompletedFragment, 1
     * DownloadsFragment, 2 HistoryFragment, 3 HomeFragment, any other value
     * AdvanceDownloaderService.
     */
    public final int action;
    /**
     * Typed as ComponentCallbacks, which covers both fragments and the service; the real type is
     * only checked by the casts in invoke, so a mismatched action and target throws
     * ClassCastException.
     */
    public final ComponentCallbacks target;

    public UiActionHandler(ComponentCallbacks target, int action) {
        this.action = action;
        this.target = target;
    }

    // Resets all engine rows to the plain background and highlights the selected one.
    public static final void highlightSelection(RadioDialogBinding binding, View selected) {
        ((LinearLayout) binding.googleLayout).setBackgroundResource(2131231355);
        ((LinearLayout) binding.saveAs).setBackgroundResource(2131231355);
        ((LinearLayout) binding.volumeSettingContainer).setBackgroundResource(2131231355);
        // The selected row is coloured after all three resets, so it keeps its highlight even
        // though it is one of the rows just reset; tickRow is then given the same view.
        selected.setBackgroundResource(2131231356);
        binding.tickRow(selected);
    }

    // Stores the chosen search engine and checks its option; unknown engines fall back to Google.
    public static final void selectSearchEngine(ObjectRef ref, HomeFragment fragment, RadioDialogBinding binding, String engine) {
        // ref is updated first so the caller holding it sees the new engine; the preference write
        // is skipped if prefs, the editor or putString's result is null, and apply writes
        // asynchronously.
        ref.element = engine;
        SharedPreferences it = fragment.getPreferences().prefs;
        if (it != null) {
            SharedPreferences.Editor edit = it.edit();
            if (edit != null) {
                SharedPreferences.Editor putEdit = edit.putString("selectedEngine", (String) ref.element);
                if (putEdit != null) {
                    putEdit.apply();
                }
            }
        }

        // Switches on the argument, so a null engine throws NullPointerException here. Example:
        // "Bing" checks languageRadiobox and highlights saveAs; an unknown name such as "Other" is
        // treated like Google, although that unknown name stays stored in preferences.
        switch (engine) {
            case "Google": {
                ((MaterialRadioButton) binding.qualityIconSetting).setChecked(true);
                LinearLayout saveSetting = (LinearLayout) binding.googleLayout;
                highlightSelection(binding, saveSetting);
                return;
            }
            case "Bing": {
                ((MaterialRadioButton) binding.languageRadiobox).setChecked(true);
                LinearLayout langSetting = (LinearLayout) binding.saveAs;
                highlightSelection(binding, langSetting);
                return;
            }
            case "Yahoo": {
                ((MaterialRadioButton) binding.themeRadiobox).setChecked(true);
                LinearLayout themeSetting = (LinearLayout) binding.volumeSettingContainer;
                highlightSelection(binding, themeSetting);
                return;
            }
            default: {
                ((MaterialRadioButton) binding.qualityIconSetting).setChecked(true);
                LinearLayout saveSetting = (LinearLayout) binding.googleLayout;
                highlightSelection(binding, saveSetting);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object param) {
        // Every branch returns this Unit, whatever it did.
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0: {
                // Deletes the selected file after confirmation and refreshes its batch, if any.
                if ((Boolean) param) {
                    // Reached only when the Boolean param is true; false does nothing, and a null
                    // param would fail when unboxed.
                    CompletedFragment completedFragment = (CompletedFragment) this.target;
                    File file = completedFragment.currentFile;
                    if (file != null) {
                        // delete returns false if the file is missing or cannot be removed, and
                        // then the row removal and media scan are skipped.
                        boolean deleted = file.delete();
                        if (deleted) {
                            VideoDetailsBucket videoDetailsBucket3 = completedFragment.currentBucket;
                            int i = 0;
                            // With no current bucket the id passed is 0.
                            completedFragment.deleteById(videoDetailsBucket3 != null ? videoDetailsBucket3.getId() : i);
                            Activity activity = completedFragment.requireActivity();
                            // The path is read from currentFile again and passed to the media
                            // scanner so its index catches up with the deleted file.
                            String path = String.valueOf(completedFragment.currentFile);
                            String[] strArr = new String[]{path};
                            MediaScannerConnection.scanFile(activity, strArr, null, new ScanCompletionListener(3));
                        }
                    }

                    VideoDetailsBucket videoDetailsBucket;
                    // Runs whether or not a file was deleted; areEqual against TRUE treats a null
                    // batch flag as not a batch.
                    if ((videoDetailsBucket = completedFragment.currentBucket) != null && (Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE))) {
                        HomeViewModel viewModel = completedFragment.getViewModel();
                        VideoDetailsBucket videoDetailsBucket4 = completedFragment.currentBucket;
                        // A missing bucket or batch id falls back to 0.
                        Integer num = 0;
                        if (videoDetailsBucket4 != null) {
                            Integer num2 = videoDetailsBucket4.getBatchId();
                            if (num2 != null) {
                                num = num2;
                            }
                        }
                        androidx.lifecycle.LiveData batch = viewModel.fetchDetails(num);
                        ObserverFunctionWrapper bridge = new ObserverFunctionWrapper(3, new CompletedActionHandler(completedFragment, 13));
                        // Tied to the view lifecycle owner, so the observer is removed when the
                        // view is destroyed; each confirmed deletion attaches another one.
                        batch.observe(completedFragment.getViewLifecycleOwner(), bridge);
                    }
                }
                return unit;
            }
            case 1: {
                // Only codes 22, 23 and 27 do anything, and only while
                // AdvanceDownloaderService.activeCount is above 0; any other code or a zero count
                // leaves all state unchanged.
                int flags = ((Number) param).intValue();
                DownloadsFragment baseFolder = (DownloadsFragment) this.target;
                if (flags == 22) {
                    if (AdvanceDownloaderService.activeCount > 0) {
                        // postValue hands the value to the main thread, so this branch works when
                        // invoked from a background thread.
                        baseFolder.getViewModel().iconLiveData.postValue(Boolean.TRUE);
                    }
                } else if (flags == 23) {
                    if (AdvanceDownloaderService.activeCount > 0) {
                        baseFolder.getViewModel().iconLiveData.postValue(Boolean.FALSE);
                    }
                } else if (flags == 27) {
                    if (AdvanceDownloaderService.activeCount > 0) {
                        baseFolder.getViewModel().colorLiveData.postValue(Boolean.TRUE);
                        // Each binding access is null-checked separately; with no view the
                        // visibility changes are skipped but colorLiveData and selectionBarShown
                        // are still set.
                        SetupPageBinding setupPageBinding = baseFolder.binding;
                        if (setupPageBinding != null) {
                            AppCompatTextView tvVersion = (AppCompatTextView) setupPageBinding.inputField;
                            tvVersion.setVisibility(View.VISIBLE);
                        }

                        SetupPageBinding setupPageBinding2 = baseFolder.binding;
                        if (setupPageBinding2 != null) {
                            setupPageBinding2.secondCheckBox.setVisibility(View.VISIBLE);
                        }
                        // Static, so it is shared by every DownloadsFragment instance and set even
                        // when binding is null.
                        DownloadsFragment.selectionBarShown = true;
                        SetupPageBinding setupPageBinding3 = baseFolder.binding;
                        if (setupPageBinding3 != null) {
                            AppCompatImageView selectionMode = (AppCompatImageView) setupPageBinding3.optionViewB;
                            selectionMode.setVisibility(View.GONE);
                        }
                    }
                }
                return unit;
            }
            case 2: {
                // param must be a LiveData; it is observed with the view lifecycle owner through
                // ObserverFunctionWrapper(6) wrapping HistoryListCallback(hostFragment, 2).
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) param;
                HistoryFragment hostFragment = (HistoryFragment) this.target;
                LifecycleOwner viewLifecycleOwner = hostFragment.getViewLifecycleOwner();
                HistoryListCallback observerAction = new HistoryListCallback(hostFragment, 2);
                liveData.observe(viewLifecycleOwner, new ObserverFunctionWrapper(6, observerAction));
                return unit;
            }
            case 3: {
                int menuId = ((Number) param).intValue();
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Menu ids 13, 26 and 28 are handled first, and 15 to 19 go through the switch.
                // Any other id does nothing.
                // New tab, Bookmarks and History open on the Home page, so it is brought forward (the menu is
                // also opened from the Downloads page).
                if (menuId == 13 || menuId == 15 || menuId == 16) {
                    // setValue, unlike postValue, must run on the main thread, and it is done
                    // before the id-specific action below.
                    homeFragment.getViewModel().selectionLiveData.setValue(Boolean.TRUE);
                }
                if (menuId != 13) {
                    if (menuId != 26) {
                        if (menuId != 28) {
                            switch (menuId) {
                                case 15:
                                    homeFragment.openUrl("Bookmark");
                                    break;
                                case 16:
                                    homeFragment.openUrl("History");
                                    break;
                                case 17: {
                                    Activity activity = homeFragment.getActivity();
                                    // Cases 17 and 19 act only while the fragment is added and not
                                    // detached and the activity is neither finishing nor
                                    // destroyed; an exception thrown while launching is printed,
                                    // not rethrown.
                                    if (activity != null && homeFragment.isAdded() && !homeFragment.isDetached()) {
                                        try {
                                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                                AppUtils.launchFromMenu(activity);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                                }
                                case 18: {
                                    // Shares the app's store link through the system chooser.
                                    Context context = homeFragment.getContext();
                                    Intent intent = new Intent("android.intent.action.SEND");
                                    intent.setType("text/plain");
                                    // Without a context the subject extra is null and
                                    // startActivity is never called, so no chooser appears.
                                    String subject = null;
                                    if (context != null) {
                                        Resources resources = context.getResources();
                                        if (resources != null) {
                                            subject = resources.getString(2132017204);
                                        }
                                    }
                                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                                    intent.putExtra("android.intent.extra.TEXT",
                                            "\nHey! I'm Using this app for Download videos from all the social apps\n  https://play.google.com/store/apps/details?id=free.video.downloader.statussaver");
                                    if (context != null) {
                                        context.startActivity(Intent.createChooser(intent, "choose one"));
                                    }
                                    break;
                                }
                                case 19: {
                                    BrowserFragmentAction activityAction = new BrowserFragmentAction(homeFragment, 22);
                                    Activity activity = homeFragment.getActivity();
                                    if (activity != null && homeFragment.isAdded() && !homeFragment.isDetached()) {
                                        try {
                                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                                activityAction.invoke(activity);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        } else {
                            // Id 28 only pushes TRUE into tabNameLiveData, and id 26 below only
                            // pushes TRUE into toastLiveData.
                            homeFragment.getViewModel().tabNameLiveData.g(Boolean.TRUE);
                        }
                    } else {
                        homeFragment.getViewModel().toastLiveData.g(Boolean.TRUE);
                    }
                } else {
                    // Opens a new tab and bumps the stored tab count (an empty count counts as one).
                    HomeFragment.isFlagJ = true;
                    // The static flag is set and tabs reloaded before the stored count is read and
                    // raised.
                    homeFragment.getViewModel().reloadTabs();
                    int tabs = 0;
                    SharedPreferences preferences = homeFragment.getPreferences().prefs;
                    if (preferences != null) {
                        tabs = preferences.getInt("num_of_tabs", 0);
                    }
                    // A stored 0 (or null prefs) is treated as 1, so the new count is 2; a stored
                    // 3 gives 4.
                    int newTabCount = (tabs == 0 ? 1 : tabs) + 1;
                    // putInt takes the value first and the key second.
                    homeFragment.getPreferences().putInt(newTabCount, "num_of_tabs");
                    homeFragment.getViewModel().suggestionsLiveData.g(newTabCount);
                }
                return unit;
            }
            default: {
                // Removes the finished MP4 download with this task id and stops the service when none are left.
                int downloadId = ((Number) param).intValue();
                AdvanceDownloaderService service = (AdvanceDownloaderService) this.target;
                ArrayList downloadItems = service.downloadItems;
                try {
                    Iterator iterator = downloadItems.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        VideoDownloadItems items = (VideoDownloadItems) next;
                        if (Intrinsics.areEqual(items.getDownloadType(), "MP4_TYPE_URL")) {
                            DownloadTask task = items.getTask();
                            if (task != null && Intrinsics.areEqual(task.id, downloadId)) {
                                // Removing through the iterator lets the walk go on without a
                                // ConcurrentModificationException.
                                iterator.remove();
                                ArrayList activeIds = AdvanceDownloaderService.notifyIds;
                                // Integer.valueOf makes this remove by value; passing the bare int
                                // would pick the remove-by-index overload.
                                activeIds.remove(Integer.valueOf(downloadId));
                                // When the last item goes, all notification ids are cleared and
                                // the service stops itself.
                                if (downloadItems.isEmpty()) {
                                    activeIds.clear();
                                    service.stopSelf();
                                }
                            }
                        }
                        int instanceCount = AdvanceDownloaderService.activeCount;
                        // activeCount is reset to the list size after each item and again after
                        // the loop, so it ends equal to downloadItems.size().
                        AdvanceDownloaderService.activeCount = downloadItems.size();
                    }
                    int instanceCount = AdvanceDownloaderService.activeCount;
                    AdvanceDownloaderService.activeCount = downloadItems.size();
                } catch (Exception e) {
                    String message = "invoke removeItemAdvanceServiceId Exception: " + e.getMessage();
                    Log.d(service.logTag, message);
                }
                return unit;
            }
        }
    }
}
