/*
 * Callback used by the batch sheet in three roles chosen by mode. Mode 1 receives the loaded video
 * list, keeps one entry per resolution, picks a thumbnail source and a selected entry, and fills
 * the sheet's title, size, adapter and selectedItems. Mode 0 receives a Boolean and launches
 * DownloadPlanner when it is true. Any other mode receives an Activity, checks internet and
 * storage permission, and then launches DownloadPlanner or asks for permission. DownloadPlanner
 * later reads the selectedItems filled here.
 */
package app.batch.ui;


import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import app.binding.SheetLayoutBinding;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import app.dispatch2.CallbackDispatcher;
import app.adapter.DispatchRunnable;
import app.ads.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import coroutines.CoroutineBuilders;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * One callback type serving the batch sheet; mode picks the job, and every branch returns
 * Unit.INSTANCE.
 */
public final class VideoListHandler implements Function1 {

    public final int mode;
    public final BatchDownloadSheet fragment;

    public VideoListHandler(BatchDownloadSheet batchDownloadSheet, int i) {
        this.mode = i;
        this.fragment = batchDownloadSheet;
    }

    @Override
    public final Object invoke(Object value) {
        // 0 = start the download when the value is true, 1 = show the loaded videos, other = check and start the download
        BatchDownloadSheet fragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 1: {
                List<GeneralVideoInfo> remoteVideos = (List<GeneralVideoInfo>) value;
                Intrinsics.checkNotNull(remoteVideos);
                if (!remoteVideos.isEmpty()) {
                    ArrayList<GeneralVideoInfo> list = new ArrayList<>();
                    List<String> qualityList = new ArrayList<>();
                    // The loop keeps the first entry of each resolution, so resolutions 720, 720,
                    // 480 give two entries: the first 720 and the 480. A null resolution is stored
                    // as "", so contains(null) never matches and every null-resolution entry is
                    // kept.
                    for (int j = 0; j < remoteVideos.size(); j++) {
                        GeneralVideoInfo genralVideoModel = remoteVideos.get(j);
                        if (!qualityList.contains(genralVideoModel.videoResolution)) {
                            list.add(genralVideoModel);
                            String resolution = genralVideoModel.videoResolution;
                            if (resolution == null) {
                                resolution = "";
                            }
                            qualityList.add(resolution);
                        }
                    }
                    if (!list.isEmpty()) {
                        T9.b_2 sortSelector = new T9.b_2(15);
                        // The sorted order decides which entry counts as the top one for the title
                        // and thumbnail below.
                        CollectionsKt.sortWith(list, new I0.u_2(sortSelector, 2));
                        GeneralVideoInfo topVideo = list.get(0);
                        Intrinsics.checkNotNullExpressionValue(topVideo, "get(...)");
                        GeneralVideoInfo bestVideo = topVideo;
                        String videoLink = bestVideo.videoLink;
                        String thumb = bestVideo.thumb;
                        // title feeds the share and copy actions in ResultClickListener.
                        fragment.title = bestVideo.browserUrl;
                        // thumb must be non-null, and so must videoLink when thumb is not an http
                        // URL, or checkNotNull throws.
                        Intrinsics.checkNotNull(thumb);
                        // The case-sensitive prefix check sends http thumbnails straight to Glide
                        // with full disk caching and center crop. Otherwise a thumbnail is
                        // produced only when the link contains "mp4", through Mp4ThumbnailTask on
                        // an IO-based scope, and other links get none.
                        if (StringsKt.startsWith(thumb, "http", false)) {
                            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide
                                    .with(fragment).as(Drawable.class).load(thumb).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).skipMemoryCache(false)).centerCrop();
                            SheetLayoutBinding vs = fragment.binding;
                            AppCompatImageView imageView = vs != null ? vs.imageView : null;
                            Intrinsics.checkNotNull(imageView);
                            request.into(imageView);
                        } else {
                            Intrinsics.checkNotNull(videoLink);
                            if (StringsKt.contains(videoLink, "mp4", false)) {
                                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, new Mp4ThumbnailTask(videoLink, fragment, null), 3);
                            }
                        }
                        Iterator it = list.iterator();
                        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                        boolean hasSelected = false;
                        // Every entry already marked selected writes its title and size, so with
                        // several selected the last one stays on screen.
                        while (it.hasNext()) {
                            Object obj = it.next();
                            Intrinsics.checkNotNullExpressionValue(obj, "next(...)");
                            GeneralVideoInfo next = (GeneralVideoInfo) obj;
                            if (next.selectedVideo) {
                                SheetLayoutBinding vs2 = fragment.binding;
                                if (vs2 != null) {
                                    vs2.titleView.setText(next.videoName);
                                }
                                SheetLayoutBinding vs3 = fragment.binding;
                                if (vs3 != null) {
                                    vs3.sizeView.setText(AppUtils.formatFileSize(next.videoSize.intValue()));
                                }
                                hasSelected = true;
                            }
                        }
                        // When nothing is selected, a default is marked: the first entry when
                        // there are one or two, and the entry returned by the helper call when
                        // there are more than two.
                        if (!hasSelected) {
                            if (list.size() > 2) {
                                ((GeneralVideoInfo) com.google.android.gms.internal.ads.a_2.f(2, list)).selectedVideo = true;
                                SheetLayoutBinding vs4 = fragment.binding;
                                if (vs4 != null) {
                                    vs4.titleView.setText(((GeneralVideoInfo) com.google.android.gms.internal.ads.a_2.f(2, list)).videoName);
                                }
                                SheetLayoutBinding vs5 = fragment.binding;
                                if (vs5 != null) {
                                    vs5.sizeView.setText(AppUtils.formatFileSize(((GeneralVideoInfo) com.google.android.gms.internal.ads.a_2.f(2, list)).videoSize.intValue()));
                                }
                            } else {
                                list.get(0).selectedVideo = true;
                                SheetLayoutBinding vs6 = fragment.binding;
                                if (vs6 != null) {
                                    vs6.titleView.setText(list.get(0).videoName);
                                }
                                SheetLayoutBinding vs7 = fragment.binding;
                                if (vs7 != null) {
                                    vs7.sizeView.setText(AppUtils.formatFileSize(list.get(0).videoSize.intValue()));
                                }
                            }
                        }
                        // selectedItems is replaced, not merged, with the deduplicated list. The
                        // adapter gets the same objects, so selection flags set here are what
                        // DownloadPlanner later reads.
                        fragment.selectedItems.clear();
                        fragment.selectedItems.addAll(list);
                        fragment.adapter.submitList(list);
                        // The delayed DispatchRunnable is posted only for lists of more than four
                        // entries whose helper-picked entry is selected, and runs 800 ms later on
                        // the main looper.
                        if (list.size() > 4 && ((GeneralVideoInfo) com.google.android.gms.internal.ads.a_2.f(2, list)).selectedVideo) {
                            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(9, fragment, list), 800L);
                        }
                        SheetLayoutBinding vs8 = fragment.binding;
                        if (vs8 != null) {
                            // The loader is hidden here, or below when the input list is empty.
                            vs8.loadingLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // An empty input still hides the loader; a null value has already made
                    // checkNotNull throw above.
                    SheetLayoutBinding emptyBinding = fragment.binding;
                    if (emptyBinding != null) {
                        emptyBinding.loadingLayout.setVisibility(View.GONE);
                    }
                }
                return unit;
            }
            default: {
                Activity activity = (Activity) value;
                // The value is cast to Activity before the null check, so a non-Activity value
                // throws ClassCastException.
                Intrinsics.checkNotNullParameter(activity, "isLive");
                SheetLayoutBinding vs9 = fragment.binding;
                // Hides the keyboard for the options layout, or passes null when the binding is
                // gone.
                AppUtils.hideKeyboard(vs9 != null ? vs9.optionsLayout : null);
                if (AppUtils.isInternetConnected(activity)) {
                    if (AppUtils.isInternetConnected(activity)) {
                        // Without storage permission the planner is not launched here; the
                        // permission request carries a CallbackDispatcher built with this activity
                        // and sheet.
                        if (AppUtils.hasStoragePermission(activity)) {
                            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                            CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, new DownloadPlanner(fragment, null), 3);
                        } else {
                            AppUtils.requestStoragePermission(activity, new CallbackDispatcher(5, activity, fragment));
                        }
                    } else {
                        FragmentActivity hostActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                        AppUtils.showNoInternet(hostActivity);
                    }
                } else {
                    FragmentActivity hostActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                    AppUtils.showNoInternet(hostActivity);
                }
                return unit;
            }
            case 0: {
                // Unboxing throws on a null value, and false does nothing.
                boolean confirmed = ((Boolean) value).booleanValue();
                if (confirmed) {
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, new DownloadPlanner(fragment, null), 3);
                }
                return unit;
            }
        }
    }
}
