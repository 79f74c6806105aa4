/*
 * Implements a single Kotlin function callback whose meaning depends on mode; the untyped fields
 * are cast to different types in each mode. Mode 0 saves a language chosen from a string array and
 * passes on a parallel label. Mode 1 marks the matching LanguageModel as selected and records its
 * code, name and index. Mode 2 downloads a story media file into a shared Download folder and
 * reports progress. Any other mode refreshes a browser fragment's suggestion list and its popup.
 * Every path returns Unit, and a field of the wrong type for its mode throws ClassCastException.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import app.adapter.DispatchRunnable;
import app.binding.BannerBinding;
import app.callbacks.MultiTargetCallback;
import app.dispatch2.HomeViewModel;
import app.ui.actions.BrowserFragment;
import app.ui.actions.FacebookFragment;
import app.ui.actions.DownloadProgressListener;
import app.ui.actions.LanguageChangeCallback;
import free.video.downloader.statussaver.activity.ActivityLanguage;
import free.video.downloader.statussaver.model.LanguageModel;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.text.StringsKt;
import downloader.DownloadRequest;
import downloader.PRDownloader;

public final class BottomSheetAction implements Function1 {
    public final int mode;

    /**
     * Runtime types depend on mode: two string arrays and a callback in mode 0; a list and two
     * ObjectRefs in mode 1; media type, URL and file name in mode 2; otherwise the fragment, the
     * query text and an anchor view.
     */
    public final Object data;
    public final Object extra;
    public final Object callback;
    /**
     * Stored through a cast to OnCreateContextMenuListener, so the owner must implement it. It is
     * cast again per mode, to a bottom sheet, an activity or a fragment.
     */
    public final View.OnCreateContextMenuListener owner;

    /**
     * General constructor. The owner cast happens here, so an owner of the wrong type fails at
     * construction rather than on invoke.
     */
    public BottomSheetAction(Object data, Object extra, Object callback, Object owner, int mode) {
        this.mode = mode;
        this.data = data;
        this.extra = extra;
        this.callback = callback;
        this.owner = (View.OnCreateContextMenuListener) owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // Stays null unless mode 2 recognises the media type.
        String downloadDir = null;
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        View.OnCreateContextMenuListener owner = this.owner;
        Object extra = this.extra;
        Object data = this.data;
        switch (mode) {
            case 0:
                {
                    // p1 is the tapped position and indexes both arrays, so position 2, for
                    // example, reads data[2] and extra[2]; both arrays need more entries than the
                    // position.
                    int intValue = (Integer) p1;
                    String str = ((String[]) data)[intValue];
                    // Every step of the save is null-checked. When StoriesStore has no preferences
                    // the choice is not persisted, but the callback still runs and the sheet still
                    // closes.
                    SharedPreferences sharedPreferences = StoriesStore.prefs;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putString = edit.putString("isLanguageWebBrowserInstaDownload", str);
                            if (putString != null) {
                                putString.apply();
                            }
                        }
                    }
                    // The label passed on comes from extra at the same index, not from the value
                    // stored from data.
                    String answer = ((String[]) extra)[intValue];
                    Intrinsics.checkNotNullExpressionValue(answer, "get(...)");
                    ((LanguageChangeCallback) callback).invoke(answer);
                    ((com.google.android.material.bottomsheet.BottomSheetDialog) owner).dismiss();
                    return unit;
                }
            case 1:
                {
                    // p1 is the display name of the language to select.
                    String languageName = (String) p1;
                    Intrinsics.checkNotNullParameter(languageName, "it");
                    ArrayList list = (ArrayList) data;
                    if (!list.isEmpty()) {
                        Iterator it = list.iterator();
                        // i holds the current position; i2 holds the next one, so a match records
                        // the index of the entry just read.
                        int i = 0;
                        while (it.hasNext()) {
                            int i2 = i + 1;
                            LanguageModel model = (LanguageModel) it.next();
                            // Every entry is visited: matches are selected and all others are
                            // cleared. If names repeat, each match is selected and the last one
                            // sets the code, name and index. Example: with [English, Hindi] and
                            // "Hindi", English is deselected, Hindi is selected and currentIndex
                            // becomes 1.
                            if (Intrinsics.areEqual(model.getName(), languageName)) {
                                model.setSelected(true);
                                // Results go out through ObjectRef holders shared with the caller,
                                // because a function object cannot reassign the caller's captured
                                // locals directly.
                                Ref.ObjectRef tempSelectedIso = (Ref.ObjectRef) extra;
                                tempSelectedIso.element = model.getCode();
                                Ref.ObjectRef tempSelectedName = (Ref.ObjectRef) callback;
                                tempSelectedName.element = model.getName();
                                ((HomeViewModel) ((Lazy) ((ActivityLanguage) owner).settingsLazy).getValue()).currentIndex = i;
                            } else {
                                model.setSelected(false);
                            }
                            i = i2;
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    // p1 is the activity passed on to the completion listener.
                    Activity activity = (Activity) p1;
                    Intrinsics.checkNotNullParameter(activity, "isLive");
                    // mkdir below creates only the last folder level, so it succeeds only when the
                    // Download parent already exists.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/Download/Story Downloader/");
                    String type = (String) data;
                    // The hash switch picks a branch, and each branch confirms the type with
                    // equals before acting. A video also needs ".mp4" somewhere in the URL.
                    int hashCode = type.hashCode();
                    String url = (String) extra;
                    String fileName = (String) callback;
                    // Only known media types get a target directory; an old file with the same name is replaced
                    if (hashCode != 63613878) {
                        if (hashCode != 70760763) {
                            if (hashCode == 82650203 && type.equals("Video") && StringsKt.contains(url, ".mp4", false)) {
                                if (!file.exists()) {
                                    file.mkdir();
                                }
                                downloadDir = file.getAbsolutePath();
                                File file2 = new File(downloadDir, fileName);
                                if (file2.exists()) {
                                    file2.delete();
                                }
                            }
                        } else if (type.equals("Image")) {
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            downloadDir = file.getAbsolutePath();
                            File file2 = new File(downloadDir, fileName);
                            if (file2.exists()) {
                                file2.delete();
                            }
                        }
                    } else if (type.equals("Audio")) {
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        downloadDir = file.getAbsolutePath();
                        File file2 = new File(downloadDir, fileName);
                        if (file2.exists()) {
                            file2.delete();
                        }
                    }
                    // The request uses the resolved folder and the caller's file name. Start and
                    // progress events go to two DownloadProgressListener instances bound to the
                    // same fragment, and completion goes to StoryDownloadListener with the
                    // activity and file name.
                    DownloadRequest newRequest = PRDownloader.download(url, downloadDir, fileName).build();
                    FacebookFragment task = (FacebookFragment) owner;
                    newRequest.startListener = new DownloadProgressListener(task);
                    newRequest.pauseListener = new MultiTargetCallback(13);
                    newRequest.progressListener = new DownloadProgressListener(task);
                    newRequest.start(new app.ui.actions.StoryDownloadListener(activity, fileName, task));
                    return unit;
                }
            default:
                {
                    // p1 is the newly computed list of suggestion entries for the floating button.
                    ArrayList finalListForFloatingButton = (ArrayList) p1;
                    BrowserFragment fragment = (BrowserFragment) data;
                    if (!fragment.popupDismissed) {
                        View view = BrowserFragment.resultsView;
                        if (view != null) {
                            // Results show while the popup
                            // has not been dismissed, and are hidden after.
                            view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        View view2 = BrowserFragment.resultsView;
                        if (view2 != null) {
                            view2.setVisibility(View.GONE);
                        }
                    }
                    ArrayList arrayList = new ArrayList<>();
                    // When the preferences object is missing, s is null rather than empty.
                    SharedPreferences sharedPreferences2 = fragment.getPreferences().prefs;
                    String s;
                    if (sharedPreferences2 != null) {
                        s = sharedPreferences2.getString("copiedTextSaved", "");
                    } else {
                        s = null;
                    }
                    // Unless the stored copied text equals the empty string, it is put first with
                    // a "-Copied" suffix so it leads the suggestions.
                    if (!Intrinsics.areEqual(s, "")) {
                        arrayList.add(s + "-Copied");
                    }
                    arrayList.addAll(finalListForFloatingButton);
                    // The adapter is updated only when more than one entry results; with zero or
                    // one it keeps its old items. Example: one copied text plus one suggestion
                    // gives two entries, which are submitted.
                    if (arrayList.size() > 1) {
                        ((app.adapter.MultiViewAdapter) fragment.suggestionAdapter).submitItems(arrayList);
                    }
                    PopupWindow popupWindow = fragment.popupWindow;
                    CharSequence text = (CharSequence) extra;
                    // Three cases by popup and text. With no popup and non-blank text, a runnable
                    // is posted to the anchor view to build one later on its queue. With empty or
                    // blank text, any popup is torn down and results are hidden. With an existing
                    // popup and non-blank text, nothing changes.
                    if (popupWindow == null && !Intrinsics.areEqual(text, "") && !StringsKt.isBlank(text)) {
                        DispatchRunnable runnable = new DispatchRunnable(25, (Activity) owner, fragment);
                        ((View) callback).post(runnable);
                    } else if (Intrinsics.areEqual(text, "") || StringsKt.isBlank(text)) {
                        PopupWindow currentPopup = fragment.popupWindow;
                        if (currentPopup != null) {
                            currentPopup.dismiss();
                        }
                        // Cleared so that the next non-blank query finds no popup and creates a
                        // new one.
                        fragment.popupWindow = null;
                        View view4 = BrowserFragment.resultsView;
                        if (view4 != null) {
                            view4.setVisibility(View.GONE);
                        }
                    }
                    return unit;
                }
        }
    }

    /**
     * Mode-0 constructor for the language sheet. Its arguments come in a different order from the
     * general constructor's, and extra must run parallel to data.
     */
    public BottomSheetAction(String[] data, LanguageChangeCallback callback, String[] extra, com.google.android.material.bottomsheet.BottomSheetDialog owner) {
        mode = 0;
        this.data = data;
        this.callback = callback;
        this.extra = extra;
        this.owner = owner;
    }
}
