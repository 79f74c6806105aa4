/*
 * Handles taps on saved items and history entries through one Function1, whose mode field picks
 * the branch that invoke runs. Mode 0 opens a downloaded video or image from CompletedFragment.
 * Mode 1 acts on the menu option chosen for a History entry. Any other mode, including the one set
 * by the File/VideoDetailsBucket/PinLockFragment constructor, shows a bottom sheet for a
 * PinLockFragment file. The first, second and third fields hold captured objects that each branch
 * casts to its own types, so a caller must pair the mode with matching arguments. In mode 0, the
 * ad settings and SharedState.clickCount decide whether an interstitial shows before the open
 * action is handed on.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import free.video.downloader.statussaver.MyApp;
import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.History;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.bio.BioAdAction;
import app.ads.SharedState;
import app.ads.StoriesStore;
import app.ads.AdHelper;
import app.ads.ActivityAdCallback;
import ads.AppOpenAdManager;
import app.dispatch.CaptionAdAction;
import app.tasks.TaskExecutor;
import status.StatusRepository;
import status.UrlUpdater;
import status.MissingVideoPruner;
import app.dispatch2.HomeViewModel;
import app.adapter.MultiViewAdapter;
import app.download.ui.BucketItemClickListener;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;

/**
 * invoke takes an Activity in mode 0 and the default mode and a boxed Integer option in mode 1,
 * and always returns Unit.INSTANCE unless a required sheet view is missing.
 */
public final class ActionLambda implements Function1 {
    /**
     * Branch selector for invoke: 0 and 1 have their own cases, and every other value runs the
     * default branch.
     */
    public final  int mode;
    /**
     * Adapter position of the tapped item; it is passed to the open actions and the sheet's option
     * listener, and mode 1 uses it as the index removed from the history adapter.
     */
    public final int position;
    /**
     * Captured objects whose types depend on mode: in mode 0 they are File, CompletedFragment and
     * VideoDetailsBucket; in mode 1, History, Activity and HistoryFragment; in the default mode,
     * File, PinLockFragment and VideoDetailsBucket.
     */
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;
    public final /* synthetic */ Object first;

    /**
     * General constructor; the caller supplies the mode, so the three objects must already match
     * the casts of that branch.
     */
    public /* synthetic */ ActionLambda(int position, int mode, Object first, Object second, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.position = position;
    }

    /**
     * Fixes mode to 2, which has no case of its own, so invoke runs the default branch with these
     * arguments.
     */
    public /* synthetic */ ActionLambda(File second, VideoDetailsBucket first, PinLockFragment third, int position) {
        this.mode = 2;
        this.second = second;
        this.first = first;
        this.third = third;
        this.position = position;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        // Remains null unless both track and its video path are non-null;
        // StringBuilder.append(null) then writes the text "null" into the toast.
        String folderName = null;
        switch (mode) {
            case 0: {
                Activity activity = (Activity) p0;
                File file = (File) second;
                VideoDetailsBucket track = (VideoDetailsBucket) first;
                CompletedFragment fragment = (CompletedFragment) third;
                int position = this.position;
                String videoName;
                String videoName1;
                String videoName2;
                // Anything that is not a jpg/png/jpeg is opened as a video
                if ((track == null || (videoName = track.getVideoName()) == null
                        || !StringsKt.contains(videoName, ".jpg", false))
                        && (track == null || (videoName1 = track.getVideoName()) == null
                        || !StringsKt.contains(videoName1, ".png", false))
                        && (track == null || (videoName2 = track.getVideoName()) == null
                        || !StringsKt.contains(videoName2, ".jpeg", false))) {
                    // The name checks are case-sensitive, so both "clip.mp4" and "photo.PNG" reach
                    // this video path. When batch is TRUE, nothing opens and the branch returns
                    // Unit.
                    Boolean batch = track != null ? track.getBatch() : null;
                    if (!Intrinsics.areEqual(batch, Boolean.TRUE)) {
                        // A null or deleted file skips the open and falls through to the not-found
                        // toast below.
                        if (file != null && file.exists()) {
                            // If the shared list is null, nothing opens and the branch just
                            // returns.
                            List shareList = SharedState.shareList;
                            if (shareList != null) {
                                // The whole share list is serialized to JSON, so BioAdAction
                                // receives it as one string alongside the tapped position.
                                String shareJson = new Gson().toJson(shareList);
                                boolean enableAds = ActivitySplash.adConfigSlotLowerL.getEnableAds();
                                BioAdAction openAction = new BioAdAction(activity, track, position, shareJson, fragment, 1);
                                if (enableAds) {
                                    int clickCount = SharedState.clickCount;
                                    SharedPreferences prefs = StoriesStore.prefs;
                                    // The threshold comes from the
                                    // "interstitialAdCountInstaDownload" preference and defaults
                                    // to 3 when prefs is null or the key is absent. For example,
                                    // clickCount 3 with no stored value reaches the ad path, while
                                    // clickCount 2 runs openAction directly.
                                    if (clickCount >= (prefs != null ? prefs.getInt("interstitialAdCountInstaDownload", 3) : 3)) {
                                        InterstitialAd interstitialAd = AdHelper.interstitialAd;
                                        if (interstitialAd == null) {
                                            // No interstitial is loaded, so the open action runs
                                            // at once instead of waiting on an ad.
                                            openAction.onDone();
                                        } else {
                                            // Shows the ad, flags the app-open manager as showing,
                                            // resets the click counter to 0, and registers
                                            // ActivityAdCallback with openAction as the ad's
                                            // full-screen callback.
                                            interstitialAd.show(activity);
                                            AppOpenAdManager adManager = MyApp.appManager;
                                            if (adManager != null) {
                                                adManager.isAdShowing = true;
                                            }
                                            SharedState.clickCount = 0;
                                            InterstitialAd shownAd = AdHelper.interstitialAd;
                                            if (shownAd != null) {
                                                shownAd.setFullScreenContentCallback(new ActivityAdCallback(openAction, activity, 0));
                                            }
                                        }
                                    } else {
                                        openAction.onDone();
                                    }
                                } else {
                                    openAction.onDone();
                                }
                                // Marks the item as played once it has been handed to the open
                                // path, whichever way the ad gate went.
                                if (track != null && Intrinsics.areEqual(track.isNewVideo(), Boolean.TRUE)) {
                                    fragment.getViewModel().repository.markAsPlayed(track.getId());
                                    return unit;
                                }
                            }
                            return unit;
                        }
                        // The file is missing: the message names the parent folder of the stored
                        // path, and the entry is dropped from the fragment.
                        StringBuilder builder = new StringBuilder("Cannot open, video not found in ");
                        if (track != null) {
                            String videoPath = track.getVideoPath();
                            if (videoPath != null) {
                                folderName = StringsKt.substringBeforeLast(videoPath, "/", videoPath);
                            }
                        }
                        String message = builder.append(folderName).toString();
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        // A null track passes id 0 to removeMissingVideo.
                        fragment.removeMissingVideo(track != null ? track.getId() : 0);
                    }
                    return unit;
                }
                // Image branch: the same ad gate as the video path is applied, but with
                // CaptionAdAction, which does not receive the track or share list.
                if (file != null && file.exists()) {
                    boolean enableAds = ActivitySplash.adConfigSlotLowerL.getEnableAds();
                    CaptionAdAction openAction = new CaptionAdAction(activity, position, fragment, 4);
                    if (enableAds) {
                        int clickCount = SharedState.clickCount;
                        SharedPreferences prefs = StoriesStore.prefs;
                        // Same click threshold and default of 3 as the video path.
                        if (clickCount >= (prefs != null ? prefs.getInt("interstitialAdCountInstaDownload", 3) : 3)) {
                            InterstitialAd interstitialAd = AdHelper.interstitialAd;
                            if (interstitialAd == null) {
                                openAction.onDone();
                            } else {
                                interstitialAd.show(activity);
                                AppOpenAdManager adManager = MyApp.appManager;
                                if (adManager != null) {
                                    adManager.isAdShowing = true;
                                }
                                SharedState.clickCount = 0;
                                InterstitialAd shownAd = AdHelper.interstitialAd;
                                if (shownAd != null) {
                                    shownAd.setFullScreenContentCallback(new ActivityAdCallback(openAction, activity, 0));
                                }
                            }
                        } else {
                            openAction.onDone();
                        }
                    } else {
                        openAction.onDone();
                    }
                    // The image branch reads track without a null check, so it relies on track
                    // being non-null whenever the name contained an image extension.
                    if (Intrinsics.areEqual(track.isNewVideo(), Boolean.TRUE)) {
                        fragment.getViewModel().repository.markAsPlayed(track.getId());
                    }
                } else {
                    // substringBeforeLast keeps the text before the last "/", so
                    // "/storage/Pictures/a.jpg" yields "/storage/Pictures"; a path with no "/" is
                    // used whole.
                    String message = "Cannot open, Image not found in ".concat(StringsKt.substringBeforeLast(track.getVideoPath(), "/", track.getVideoPath()));
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    fragment.removeMissingVideo(track.getId());
                }
                return unit;
            }

            case 1: {
                // Mode 1 receives the chosen menu option as an Integer; values other than 2 to 5
                // do nothing.
                int option = ((Integer) p0).intValue();

                HistoryFragment f = (HistoryFragment) first;
                History track1 = (History) second;

                Activity activity = (Activity) third;
                // Option 2 posts the entry's host URL to bookmarkLiveData, then clears and hides
                // the search input.
                if (option == 2) {
                    f.getViewModel().bookmarkLiveData.postValue(track1.getHostUrl());
                    f.clearSearch();
                    // Each binding access is null-checked, so the search reset is skipped when the
                    // fragment has no binding.
                    if (f.binding != null) {
                        Editable text = f.binding.searchInput.getText();
                        if (text != null) {
                            text.clear();
                        }
                    }
                    if (f.binding != null) {
                        f.binding.searchInput.setVisibility(View.GONE);
                    }
                } else if (option == 3) {
                    // Option 3 shares the host URL as plain text through the system chooser.
                    String url = track1.getHostUrl();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", activity.getString(2132017204));
                    intent.setFlags(402653184);
                    intent.putExtra("android.intent.extra.TEXT", url);
                    String title = "Choose one"; // Default title
                    activity.startActivity(Intent.createChooser(intent, title));

                } else if (option == 4) {
                    // Option 4 copies the host URL to the clipboard; a missing clipboard service
                    // leaves it uncopied.
                    String url = track1.getHostUrl();
                    try {
                        Object systemService = activity.getSystemService("clipboard");
                        ClipboardManager clipboard = systemService instanceof ClipboardManager
                                ? (ClipboardManager) systemService
                                : null;
                        ClipData clip = ClipData.newPlainText("label", (CharSequence) url);
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                        }
                    } catch (Exception e) {
                    }
                    // The confirmation toast shows even when the copy failed, because the
                    // exception above is swallowed.
                    String copyText = f.getString(2132017286);
                    Toast.makeText(activity, copyText, Toast.LENGTH_SHORT).show();
                } else if (option == 5) {
                    String url = track1.getHostUrl();
                    // Intrinsics.areEqual is null-safe, so a null sectionTitle takes the else
                    // branch.
                    if (Intrinsics.areEqual(f.sectionTitle, "History")) {
                        StatusRepository repo1 = f.getViewModel().repository;
                        // In the "History" section, the URL is passed to UrlUpdater mode 2 on
                        // TaskExecutor, and the list is left unchanged here.
                        TaskExecutor.execute(repo1, new UrlUpdater(repo1, url, 2));

                    } else {
                        // In other sections, UrlUpdater runs in mode 0 and the row is also removed
                        // locally from the adapter.
                        HomeViewModel repo2 = f.getViewModel();
                        StatusRepository repo3 = repo2.repository;
                        TaskExecutor.execute(repo3, new UrlUpdater(repo3, url, 0));
                        MultiViewAdapter adapter = f.historyAdapter;
                        ArrayList items = (ArrayList) adapter.getItems();
                        int removedPosition = this.position;
                        // The item is removed from the adapter's backing list before the removal
                        // is announced, so the adapter's count matches the notification.
                        items.remove(removedPosition);
                        adapter.notifyItemRangeRemoved(removedPosition, 1);

                        // sortOrder is decremented per removal. For example, at 1 it becomes 0,
                        // which runs MissingVideoPruner mode 1 and then clearHistory.
                        f.sortOrder = f.sortOrder - 1;
                        if (f.sortOrder == 0) {
                            StatusRepository repository = f.getViewModel().repository;
                            TaskExecutor.execute(repository, new MissingVideoPruner(repository, 1));
                            f.clearHistory();
                        }
                    }
                }

                return unit;
            }

            default: {
                // Default mode: an existing file opens the option sheet, and a missing one is
                // reported and removed in the background.
                Activity activity1 = (Activity) p0;
                File videoFile = (File) this.second;
                boolean exists = videoFile.exists();
                VideoDetailsBucket track = (VideoDetailsBucket) this.first;
                PinLockFragment fragment2 = (PinLockFragment) this.third;
                if (exists) {
                    // mp4/mp3 entries get the media title and icon
                    int isMedia = 1;
                    if (!StringsKt.contains(track.getVideoName(), ".mp4", false)
                            && !StringsKt.contains(track.getVideoName(), ".mp3", false)) {
                        isMedia = 0;
                    }
                    BottomSheetDialog dialog = new BottomSheetDialog(activity1);
                    View sheetView = activity1.getLayoutInflater().inflate(2131558683, null, false);
                    // viewId always holds the ID currently being looked up, so after a failed
                    // lookup it names the missing view in the exception.
                    int viewId = 2131362501;
                    AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(sheetView, 2131362501);
                    if (iconView != null) {
                        viewId = 2131362504;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(sheetView, 2131362504) != null) {
                            viewId = 2131362514;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(sheetView, 2131362514) != null) {
                                viewId = 2131362616;
                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(sheetView, 2131362616);
                                if (titleText != null) {
                                    viewId = 2131362617;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(sheetView, 2131362617) != null) {
                                        viewId = 2131362619;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(sheetView, 2131362619) != null) {
                                            viewId = 2131362950;
                                            RelativeLayout optionRow = (RelativeLayout) ViewBindings.findChildViewById(sheetView, 2131362950);
                                            if (optionRow != null) {
                                                viewId = 2131362951;
                                                RelativeLayout shareRow = (RelativeLayout) ViewBindings.findChildViewById(sheetView, 2131362951);
                                                if (shareRow != null) {
                                                    viewId = 2131362953;
                                                    RelativeLayout deleteRow = (RelativeLayout) ViewBindings.findChildViewById(sheetView, 2131362953);
                                                    if (deleteRow != null) {
                                                        viewId = 2131363368;
                                                        if (ViewBindings.findChildViewById(sheetView, 2131363368) != null) {
                                                            // The sheet is shown only after all nine required
                                                            // child views are found; the root is expected to be
                                                            // a ConstraintLayout.
                                                            dialog.setContentView((ConstraintLayout) sheetView);
                                                            dialog.show();
                                                            titleText.setText(fragment2.getString(isMedia != 0 ? 2132017714 : 2132017735));
                                                            iconView.setImageResource(isMedia != 0 ? 2131231189 : 2131231126);
                                                            // Both shareRow and deleteRow use
                                                            // BottomSheetClickListener, told apart by their
                                                            // constructor argument order. Each listener receives
                                                            // the dialog, and optionRow's listener also receives
                                                            // position.
                                                            shareRow.setOnClickListener(new BottomSheetClickListener(fragment2, activity1, track, dialog, videoFile));
                                                            optionRow.setOnClickListener(new BucketItemClickListener(fragment2, track, videoFile, activity1, dialog, this.position));
                                                            deleteRow.setOnClickListener(new BottomSheetClickListener(activity1, fragment2, dialog, track, videoFile));
                                                            return unit;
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
                    // Reached only when a lookup returned null; getResourceName turns the ID into
                    // its resource name for the exception message.
                    String missingId = sheetView.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                // File missing: the toast names its parent folder, as in mode 0.
                String videoPath11 = track.getVideoPath();
                String message = "Cannot open, file not found in ".concat(StringsKt.substringBeforeLast(videoPath11, "/", videoPath11));
                Toast.makeText(activity1, message, Toast.LENGTH_SHORT).show();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment2);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Removal runs on the IO dispatcher inside the fragment's lifecycle scope, so it
                // is cancelled if that lifecycle is destroyed first.
                CoroutineBuilders.launch(scope, Dispatchers.getIO(), new RemoveVideoCoroutine(fragment2, track, null), 2);
                return unit;
            }
        }
    }
}
