/*
 * Coroutine body that turns the sheet's selected entries into a download queue. It checks each
 * selected non-audio entry against two possible saved .mp4 files; if neither exists, it queues a
 * fresh copy together with a copy of every audio entry in the selection. It checks each selected
 * audio entry against an .mp3 file instead. When a file already exists, it posts a DelayedTask
 * toast to the main looper. When anything was queued, it hands the list reversed to HomeViewModel,
 * dismisses the sheet, and posts DelayedTask mode 2 for 1.5 s later.
 */
package app.batch.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.tasks.TaskExecutor;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import app.dispatch2.ActionInvoker;
import app.dispatch2.HomeViewModel;
import strings.PathJoiner;
import app.ads.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DownloadPlanner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatchDownloadSheet fragment;

    public DownloadPlanner(BatchDownloadSheet batchDownloadSheet, Continuation continuation) {
        super(2, continuation);
        this.fragment = batchDownloadSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BatchDownloadSheet batchDownloadSheet = this.fragment;
        return new DownloadPlanner(batchDownloadSheet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance for the given continuation and runs it at once; the scope
        // argument is only cast and never read.
        return ((DownloadPlanner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body never suspends, so it only rethrows a failed resume value and then runs to the
        // end in one call.
        ResultKt.throwOnFailure(obj);
        BatchDownloadSheet fragment = this.fragment;
        // pendingItems is cleared on every run, so a repeated start does not queue earlier entries
        // twice.
        fragment.pendingItems.clear();
        ArrayList<GeneralVideoInfo> selectedItems = fragment.selectedItems;
        if (!selectedItems.isEmpty()) {
            Iterator it = selectedItems.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            ArrayList<GeneralVideoInfo> pending = fragment.pendingItems;
            while (it.hasNext()) {
                Object item = it.next();
                Intrinsics.checkNotNullExpressionValue(item, "next(...)");
                GeneralVideoInfo infoModel = (GeneralVideoInfo) item;
                // For a selected video named "clip_720" the alternate name becomes "clip" + "1_" +
                // "720" = "clip1_720". A name without "_" keeps the full name on both sides, so
                // "clip" gives "clip1_clip", and a null name gives just "1_".
                if (infoModel.selectedVideo && !Intrinsics.areEqual(infoModel.videoResolution, "Audio")) {
                    StringBuilder sb = new StringBuilder();
                    String baseName = infoModel.videoName;
                    if (baseName == null) {
                        baseName = "";
                    } else {
                        baseName = StringsKt.substringBeforeLast(baseName, "_", baseName);
                    }
                    sb.append(baseName);
                    sb.append("1_");
                    String fullName = infoModel.videoName;
                    String nameSuffix = fullName == null ? "" : StringsKt.substringAfterLast(fullName, "_", fullName);
                    sb.append(nameSuffix);
                    String finalName = sb.toString();
                    // Below API 30 the saved files are looked up in the story folder, and from API
                    // 30 in the downloads folder. Both folders come from the downloadLocation
                    // preference, read as "" when the prefs or the value are missing.
                    int i = Build.VERSION.SDK_INT;
                    File existAll;
                    File file;
                    SharedPreferences sharedPreferences = fragment.getPrefs().prefs;
                    String location = sharedPreferences != null ? sharedPreferences.getString("downloadLocation", "") : null;
                    if (location == null) {
                        location = "";
                    }
                    File fFile = AppUtils.getStoryFolder(location);
                    String fPath = fFile.getAbsolutePath();
                    if (fPath == null) {
                        fPath = "";
                    }
                    if (i < 30) {
                        // existAll holds the alternate "1_" name, while file below holds the plain
                        // videoName; both end in .mp4.
                        File folderPath = new File(fPath + "/" + finalName + ".mp4");
                        existAll = folderPath;
                    } else {
                        StringBuilder pathBuilder = new StringBuilder();
                        SharedPreferences downloadPrefs = fragment.getPrefs().prefs;
                        String downloadLocation = downloadPrefs != null ? downloadPrefs.getString("downloadLocation", "") : null;
                        if (downloadLocation == null) {
                            downloadLocation = "";
                        }
                        String sDir = AppUtils.getDownloadsFolder(downloadLocation).getAbsolutePath();
                        pathBuilder.append(sDir);
                        pathBuilder.append('/');
                        pathBuilder.append(finalName);
                        pathBuilder.append(".mp4");
                        File downloadsPath = new File(pathBuilder.toString());
                        existAll = downloadsPath;
                    }
                    SharedPreferences storyPrefs = fragment.getPrefs().prefs;
                    String storyLocation = storyPrefs != null ? storyPrefs.getString("downloadLocation", "") : null;
                    if (storyLocation == null) {
                        storyLocation = "";
                    }
                    String tPath = AppUtils.getStoryFolder(storyLocation).getAbsolutePath();
                    if (tPath == null) {
                        tPath = "";
                    }
                    if (i < 30) {
                        file = new File(PathJoiner.join(new StringBuilder().append(tPath).append('/'), infoModel.videoName, ".mp4"));
                    } else {
                        StringBuilder pathBuilder = new StringBuilder();
                        SharedPreferences downloadPrefs = fragment.getPrefs().prefs;
                        String downloadLocation = downloadPrefs != null ? downloadPrefs.getString("downloadLocation", "") : null;
                        if (downloadLocation == null) {
                            downloadLocation = "";
                        }

                        file = new File(PathJoiner.join(pathBuilder.append(AppUtils.getDownloadsFolder(downloadLocation).getAbsolutePath()).append('/'), infoModel.videoName, ".mp4"));
                    }
                    // Queue the video only if it was not saved before under either name
                    if (!existAll.exists() && !file.exists()) {
                        Integer videoSize = infoModel.videoSize;
                        String videoName = infoModel.videoName;
                        String thumb = infoModel.thumb;
                        String videoLink = infoModel.videoLink;
                        String videoResolution = infoModel.videoResolution;
                        String videoType = infoModel.videoType;
                        String browserUrl = infoModel.browserUrl;
                        String domainName = infoModel.domainName;
                        // The queued copy carries the source fields but is built with
                        // selectedVideo false; the source entry in selectedItems is left
                        // unchanged.
                        pending.add(new GeneralVideoInfo(videoSize, videoName, thumb, videoLink, videoResolution, false, null, null, videoType, browserUrl, domainName, null, 2272));
                        // Records the size of the entry just queued under downloadfbSize.
                        // videoSize must be non-null here, or toString throws.
                        fragment.getPrefs().putString("downloadfbSize", infoModel.videoSize.toString());
                        // Every audio entry in the selection is paired with this video, whether or
                        // not it is itself selected. It is named "temp" + videoName + ".m4a", e.g.
                        // "tempclip_720.m4a". With two videos queued, the same audio entry is
                        // added twice under two names.
                        Iterator audioIterator = selectedItems.iterator();
                        Intrinsics.checkNotNullExpressionValue(audioIterator, "iterator(...)");
                        while (audioIterator.hasNext()) {
                            Object next = audioIterator.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            GeneralVideoInfo audioInfo = (GeneralVideoInfo) next;

                            if (Intrinsics.areEqual(audioInfo.videoResolution, "Audio")) {
                                StringBuilder nameBuilder = new StringBuilder("temp");
                                nameBuilder.append(infoModel.videoName);
                                nameBuilder.append(".m4a");
                                String name = nameBuilder.toString();
                                Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
                                Integer audioSize = audioInfo.videoSize;
                                String audioThumb = infoModel.thumb;
                                String audioLink = audioInfo.videoLink;
                                // A missing audio link is queued as "" rather than null.
                                if (audioLink == null) {
                                    audioLink = "";
                                }
                                String audioResolution = audioInfo.videoResolution;
                                String audioType = audioInfo.videoType;
                                String audioBrowserUrl = audioInfo.browserUrl;
                                String audioDomainName = audioInfo.domainName;
                                pending.add(new GeneralVideoInfo(audioSize, name, audioThumb, audioLink, audioResolution, false, null, null, audioType, audioBrowserUrl, audioDomainName, null, 2272));
                            }
                        }
                    } else {
                        Looper mainLooper = Looper.getMainLooper();
                        // The toast and dismiss go through the main looper because the planner is
                        // launched from a scope built on Dispatchers.getIO(). The loop keeps
                        // processing the remaining entries after this post.
                        new Handler(mainLooper).post(new DelayedTask(fragment, 0));
                    }
                } else if (infoModel.selectedVideo && Intrinsics.areEqual(infoModel.videoResolution, "Audio")) {
                    File mDir;
                    SharedPreferences storyPrefs = fragment.getPrefs().prefs;
                    String storyLocation = storyPrefs != null ? storyPrefs.getString("downloadLocation", "") : null;
                    if (storyLocation == null) {
                        storyLocation = "";
                    }

                    String storyDir = AppUtils.getStoryFolder(storyLocation).getAbsolutePath();
                    if (storyDir == null) {
                        storyDir = "";
                    }
                    if (Build.VERSION.SDK_INT < 30) {
                        mDir = new File(PathJoiner.join(new StringBuilder().append(storyDir).append('/'), infoModel.videoName, ".mp3"));
                    } else {
                        StringBuilder pathBuilder = new StringBuilder();
                        SharedPreferences downloadPrefs = fragment.getPrefs().prefs;
                        String downloadLocation = downloadPrefs != null ? downloadPrefs.getString("downloadLocation", "") : null;
                        if (downloadLocation == null) {
                            downloadLocation = "";
                        }

                        mDir = new File(PathJoiner.join(pathBuilder.append(AppUtils.getDownloadsFolder(downloadLocation).getAbsolutePath()).append('/'), infoModel.videoName, ".mp3"));
                    }
                    if (mDir.exists()) {
                        Looper mainLooper = Looper.getMainLooper();
                        // Mode 1 rechecks that the activity is alive before showing its toast,
                        // since the post may run after the sheet is gone.
                        new Handler(mainLooper).post(new DelayedTask(fragment, 1));
                    } else {
                        Integer videoSize = infoModel.videoSize;
                        String videoName = infoModel.videoName;
                        String thumb = infoModel.thumb;
                        String videoLink = infoModel.videoLink;
                        if (videoLink == null) {
                            videoLink = "";
                        }
                        String videoResolution = infoModel.videoResolution;
                        String videoType = infoModel.videoType;
                        String browserUrl = infoModel.browserUrl;
                        String domainName = infoModel.domainName;
                        pending.add(new GeneralVideoInfo(videoSize, videoName, thumb, videoLink, videoResolution, false, null, null, videoType, browserUrl, domainName, null, 2272));
                        fragment.getPrefs().putString("downloadfbSize", infoModel.videoSize.toString());
                    }
                }
            }
            // When pending stays empty, e.g. because every selected file already exists, nothing
            // is handed on. In that case the sheet is closed only by a DelayedTask posted above.
            if (!pending.isEmpty()) {
                fragment.getPrefs().putBoolean("downloadFacebook", true);
                if (!pending.isEmpty()) {
                    HomeViewModel homeViewModel = (HomeViewModel) fragment.viewModelLazy.getValue();
                    // Reversing puts the last entry built first. The same reversed list goes to
                    // resetLiveData through postValue, which may be called off the main thread,
                    // and to the ActionInvoker run through TaskExecutor.
                    List resultItem = CollectionsKt.reversed(pending);
                    homeViewModel.getClass();
                    homeViewModel.resetLiveData.postValue(resultItem);
                    TaskExecutor.execute(homeViewModel, new ActionInvoker(0, resultItem, homeViewModel));
                }
                fragment.dismiss();
                Looper mainLooper = android.os.Looper.getMainLooper();
                // Mode 2 runs 1500 ms after dismiss, so the view model flags change once the sheet
                // has started closing.
                new Handler(mainLooper).postDelayed(new DelayedTask(fragment, 2), 1500L);
            }
        }
        return Unit.INSTANCE;
    }
}
