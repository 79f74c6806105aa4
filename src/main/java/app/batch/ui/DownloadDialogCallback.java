/*
 * Runs one of four actions for the download bottom sheet, chosen by the id given at construction
 * and applied to the single argument passed to invoke. Id 0 opens a rename sheet filled from the
 * selected video, and id 1 starts downloads when passed true. Id 2 cuts a video list down to one
 * entry per resolution, loads a thumbnail or fetches details, picks the selected entry and fills
 * the sheet's items and adapter. Any other id starts a debounced download. Every branch reads or
 * writes state held on the fragment, such as its items, binding, browser URL and last-tap time,
 * and returns Unit.
 */
package app.batch.ui;


import android.view.View;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.Editable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.binding.ListRowBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AppUtils;
import app.download.ui.MediaAdapter2;
import app.ads.ClearTextClickListener;
import app.ads.SoftInputRunnable;
import app.dispatch2.CallbackDispatcher;
import listener.SaveNameClickListener;
import app.binding.DownloadSheetBinding;
import app.coroutine.BuilderSlot;
import I0.u_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import free.video.downloader.statussaver.model.GeneralVideoInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

// Actions run for the download sheet; callbackId selects which one
public final class DownloadDialogCallback implements Function1 {
    /**
     * Chooses the branch in invoke: 0, 1 and 2 have their own branches, and every other value
     * takes the download branch.
     */
    public final int callbackId;
    public final DownloadBottomSheet fragment;

    public DownloadDialogCallback(DownloadBottomSheet fragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object sequence) {
        switch (this.callbackId) {
            case 0: {
                // Opens the rename sheet for the selected video
                Activity isLive = (Activity) sequence;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(isLive);
                ListRowBinding view = ListRowBinding.a(this.fragment.getLayoutInflater());
                bottomSheetDialog.setContentView((ConstraintLayout) view.u);
                bottomSheetDialog.show();
                // Posted 200 ms later so the runnable acts on the input after the dialog has been
                // shown.
                this.fragment.mainHandler.postDelayed(new SoftInputRunnable(view, 1), 200L);
                TextInputEditText nameInput = (TextInputEditText) view.x;
                // Each selected item overwrites the text, so with several selected the last one
                // wins; with none selected the field keeps its inflated content.
                for (GeneralVideoInfo info : (Iterable<GeneralVideoInfo>) this.fragment.items) {
                    if (info.selectedVideo) {
                        String videoName = info.videoName;
                        // Drops everything from the last underscore on: "clip_720" gives "clip",
                        // while a name without an underscore is kept whole.
                        nameInput.setText(StringsKt.substringBeforeLast(videoName, "_", videoName), TextView.BufferType.EDITABLE);
                        nameInput.setSelection(nameInput.length());
                        nameInput.requestFocus();
                    }
                }
                ((AppCompatImageView) view.y).setOnClickListener(new ClearTextClickListener(view, 1));
                Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
                Editable text = nameInput.getText();
                // Captured once, before the user edits, so the save listener gets the starting
                // name in this holder; it is null when the field has no text.
                objectRef.element = text != null ? text.toString() : null;
                ((MaterialButton) view.w).setOnClickListener(new SaveNameClickListener(view, this.fragment, objectRef, bottomSheetDialog, 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Only true starts downloads and false does nothing; a null or non-Boolean
                // argument throws on the cast or unboxing.
                if ((Boolean) sequence) {
                    this.fragment.startSelectedDownloads();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Shows one entry per resolution and picks the default selection
                List list = (List) sequence;
                // A null list leaves the sheet untouched.
                if (list != null) {
                    Iterable arrayList2 = (ArrayList) list;
                    ArrayList resolutions = new ArrayList<>();
                    ArrayList userVideos = new ArrayList<>();
                    // Keeps the first entry for each resolution: [A 720, B 720, C 1080] leaves A
                    // and C, and a null resolution is kept once like any other value.
                    for (GeneralVideoInfo yVar : (Iterable<GeneralVideoInfo>) arrayList2) {
                        String videoResolution = yVar.videoResolution;
                        if (!resolutions.contains(videoResolution)) {
                            resolutions.add(videoResolution);
                            userVideos.add(yVar);
                        }
                    }
                    if (!userVideos.isEmpty()) {
                        ArrayList arrayList = userVideos;
                        // Sorted in place with the comparator built from u_2 and BuilderSlot;
                        // whichever entry lands first supplies the link, thumbnail and browser URL
                        // below.
                        CollectionsKt.sortWith(arrayList, new u_2(new BuilderSlot(14), 1));
                        GeneralVideoInfo first = (GeneralVideoInfo) arrayList.get(0);
                        String videoLink = first.videoLink;
                        String thumb = first.thumb;
                        String browserUrl = first.browserUrl;
                        // Stored on the fragment so the share and copy click actions can use it
                        // later.
                        this.fragment.browserUrl = browserUrl;
                        Boolean prefs = null;
                        // No thumbnail at all launches a background fetch for the link on the
                        // default dispatcher.
                        if (thumb == null) {
                            CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getDefault()), null, new FetchVideoCoroutine(videoLink, this.fragment, null), 3);
                        } else if (!StringsKt.startsWith(thumb, "http", false)) {
                            Objects.requireNonNull(videoLink);
                            // A thumbnail that is not a web address triggers a fetch only for
                            // links containing mp4, ignoring case; other links load no thumbnail.
                            if (StringsKt.contains(videoLink, "mp4", true)) {
                                CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getDefault()), null, new FetchMp4Coroutine(videoLink, this.fragment, null), 3);
                            }
                        } else {
                            // A web thumbnail is loaded with full disk caching and memory caching
                            // kept on, cropped to fill the view.
                            com.bumptech.glide.RequestBuilder j2 = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide
                                    .with(this.fragment).load(thumb).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).skipMemoryCache(false)).centerCrop();
                            DownloadSheetBinding m12 = this.fragment.binding;
                            AppCompatImageView appCompatImageView = m12 != null ? (AppCompatImageView) m12.thumbnail : null;
                            // Throws if the binding is gone, so the thumbnail is only loaded while
                            // the sheet's views exist.
                            Objects.requireNonNull(appCompatImageView);
                            j2.into(appCompatImageView);
                        }
                        boolean found = false;
                        // Shows title and size for each selected entry, so the last selected one's
                        // text stays; a null size is shown as 0.
                        for (GeneralVideoInfo v3 : (Iterable<GeneralVideoInfo>) arrayList) {
                            if (v3.selectedVideo) {
                                DownloadSheetBinding m2 = this.fragment.binding;
                                if (m2 != null) {
                                    ((AppCompatTextView) m2.titleText).setText(v3.videoName);
                                }
                                DownloadSheetBinding m3 = this.fragment.binding;
                                if (m3 != null) {
                                    TextView sizeText = (AppCompatTextView) m3.sizeText;
                                    Integer videoSize = v3.videoSize;
                                    sizeText.setText(AppUtils.formatSize(videoSize != null ? videoSize.intValue() : 0L));
                                }
                                found = true;
                            }
                        }
                        if (!found) {
                            // With no selection, more than two entries picks the second-to-last:
                            // with 4 entries index 2 is chosen.
                            if (arrayList.size() > 2) {
                                GeneralVideoInfo fallback = (GeneralVideoInfo) arrayList.get(arrayList.size() - 2);
                                fallback.selectedVideo = true;
                                DownloadSheetBinding m4 = this.fragment.binding;
                                if (m4 != null) {
                                    ((AppCompatTextView) m4.titleText).setText(fallback.videoName);
                                }
                                DownloadSheetBinding m5 = this.fragment.binding;
                                if (m5 != null) {
                                    TextView sizeText = (AppCompatTextView) m5.sizeText;
                                    Integer videoSize = fallback.videoSize;
                                    sizeText.setText(AppUtils.formatSize(videoSize != null ? videoSize.intValue() : 0L));
                                }
                            } else {
                                // Two or fewer entries select the first one, e.g. index 0 of [A,
                                // C].
                                GeneralVideoInfo fallback = (GeneralVideoInfo) arrayList.get(0);
                                fallback.selectedVideo = true;
                                DownloadSheetBinding m2 = this.fragment.binding;
                                if (m2 != null) {
                                    ((AppCompatTextView) m2.titleText).setText(fallback.videoName);
                                }
                                DownloadSheetBinding m3 = this.fragment.binding;
                                if (m3 != null) {
                                    TextView sizeText = (AppCompatTextView) m3.sizeText;
                                    Integer videoSize = fallback.videoSize;
                                    sizeText.setText(AppUtils.formatSize(videoSize != null ? videoSize.intValue() : 0L));
                                }
                            }
                        }

                        DownloadSheetBinding m5 = this.fragment.binding;
                        String title = String.valueOf(m5 != null ? ((AppCompatTextView) m5.titleText).getText() : null);
                        // The title just written decides whether the stored preference flag needs
                        // to be read.
                        boolean s5 = StringsKt.contains(title, "Facebook", false);
                        ArrayList items = this.fragment.items;
                        MediaAdapter2 adapter = this.fragment.adapter;
                        showList: {
                            // A title that matches any of the three fixed text checks skips the
                            // preference read; any other title reads the stored boolean,
                            // defaulting to false.
                            if (!s5 && !StringsKt.startsWith(title, "Pinterest Image-", false) && !StringsKt.contains(title, "Tiktok-", false)) {
                                SharedPreferences sharedPrefs = this.fragment.getPrefs().prefs;
                                if (sharedPrefs != null) {
                                    prefs = sharedPrefs.getBoolean("facebook", false);
                                }
                                // If the preferences object is null the flag stays null and this
                                // throws, so the list below is not shown.
                                Objects.requireNonNull(prefs);
                                // When the flag is false the options are hidden and the list is
                                // shown, then the labelled block is left.
                                if (!prefs) {
                                    DownloadSheetBinding m7 = this.fragment.binding;
                                    if (m7 != null) {
                                        ((LinearLayout) m7.optionsLayout).setVisibility(View.GONE);
                                    }
                                    items.clear();
                                    items.addAll(arrayList);
                                    adapter.setItems(arrayList);
                                    break showList;
                                }
                            }
                            // Titles that match a check, or a true flag, reach this path, which
                            // also hides the options and replaces the fragment's items and the
                            // adapter's items with the sorted, deduplicated list.
                            DownloadSheetBinding m8 = this.fragment.binding;
                            if (m8 != null) {
                                ((LinearLayout) m8.optionsLayout).setVisibility(View.GONE);
                            }
                            items.clear();
                            items.addAll(arrayList);
                            adapter.setItems(arrayList);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Starts the download, ignoring repeated taps within the delay
                Activity isLive = (Activity) sequence;
                // Debounce: with debounceMs 1000 and startTime 5000, a tap at 5600 gives 600,
                // which is not above 1000, so it is ignored; a tap at 6100 passes and resets
                // startTime.
                if (SystemClock.elapsedRealtime() - this.fragment.startTime > this.fragment.debounceMs) {
                    this.fragment.startTime = SystemClock.elapsedRealtime();
                    DownloadSheetBinding m2 = this.fragment.binding;
                    AppUtils.animateView(m2 != null ? (LinearLayout) m2.downloadLayout : null);
                    // Connectivity is checked first, then storage permission; when permission is
                    // missing, the request gets a CallbackDispatcher that holds this activity and
                    // fragment.
                    if (AppUtils.isInternetConnected(isLive)) {
                        if (AppUtils.hasStoragePermission(isLive)) {
                            this.fragment.startSelectedDownloads();
                        } else {
                            AppUtils.requestStoragePermission(isLive, new CallbackDispatcher(3, isLive, this.fragment));
                        }
                    } else {
                        this.fragment.showError();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
