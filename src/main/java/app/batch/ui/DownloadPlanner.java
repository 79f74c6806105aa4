package app.batch.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import background.TaskExecutor;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import app.dispatch2.ActionInvoker;
import app.dispatch2.HomeViewModel;
import strings.PathJoiner;
import utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Coroutine that turns the sheet's selection into pendingItems and hands them to HomeViewModel.
 */
public final class DownloadPlanner extends V9.h_2 implements da.p {
    public final BatchDownloadSheet fragment;

    public DownloadPlanner(BatchDownloadSheet batchDownloadSheet, T9.d_2 continuation) {
        super(2, continuation);
        this.fragment = batchDownloadSheet;
    }

    @Override
    public final T9.d_2 create(Object obj, T9.d_2 continuation) {
        BatchDownloadSheet batchDownloadSheet = this.fragment;
        return new DownloadPlanner(batchDownloadSheet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadPlanner) create((oa.z_2) obj, (T9.d_2) obj2)).invokeSuspend(O9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        U9.a_2 coroutineSingletons = U9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        BatchDownloadSheet fragment = this.fragment;
        // pendingItems is rebuilt from scratch on every run, so an earlier run's entries never
        // carry over.
        fragment.pendingItems.clear();
        ArrayList<GeneralVideoInfo> selectedItems = fragment.selectedItems;
        // An empty selection queues nothing and leaves the sheet open.
        if (!selectedItems.isEmpty()) {
            Iterator it = selectedItems.iterator();
            ea.i.d(it, "iterator(...)");
            ArrayList<GeneralVideoInfo> pending = fragment.pendingItems;
            while (it.hasNext()) {
                Object item = it.next();
                ea.i.d(item, "next(...)");
                GeneralVideoInfo infoModel = (GeneralVideoInfo) item;
                // Selected non-audio entries are checked against two possible saved names;
                // selected "Audio" entries are handled in the branch further down.
                if (infoModel.selectedVideo && !ea.i.a(infoModel.videoResolution, "Audio")) {
                    // finalName is the second name checked for an earlier save, built from parts
                    // of videoName around "1_". A null videoName gives just "1_".
                    StringBuilder sb = new StringBuilder();
                    String baseName = infoModel.videoName;
                    if (baseName == null) {
                        baseName = "";
                    } else {
                        baseName = ma.e_2.C0(baseName, "_", baseName);
                    }
                    sb.append(baseName);
                    sb.append("1_");
                    String fullName = infoModel.videoName;
                    String nameSuffix = fullName == null ? "" : ma.e_2.A0(fullName, "_");
                    sb.append(nameSuffix);
                    String finalName = sb.toString();
                    // Below API 30, paths use the story folder; from 30 up they use the downloads
                    // folder. A missing "downloadLocation" preference or missing preferences both
                    // give "".
                    int i = Build.VERSION.SDK_INT;
                    File existAll;
                    File file;
                    SharedPreferences sharedPreferences = fragment.getPrefs().preferences;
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
                        File folderPath = new File(fPath + "/" + finalName + ".mp4");
                        existAll = folderPath;
                    } else {
                        StringBuilder pathBuilder = new StringBuilder();
                        SharedPreferences downloadPrefs = fragment.getPrefs().preferences;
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
                    SharedPreferences storyPrefs = fragment.getPrefs().preferences;
                    String storyLocation = storyPrefs != null ? storyPrefs.getString("downloadLocation", "") : null;
                    if (storyLocation == null) {
                        storyLocation = "";
                    }
                    String tPath = AppUtils.getStoryFolder(storyLocation).getAbsolutePath();
                    if (tPath == null) {
                        tPath = "";
                    }
                    // Second candidate: the plain videoName plus ".mp4" in the same folder as
                    // finalName.
                    if (i < 30) {
                        file = new File(PathJoiner.join(new StringBuilder().append(tPath).append('/'), infoModel.videoName, ".mp4"));
                    } else {
                        StringBuilder pathBuilder = new StringBuilder();
                        SharedPreferences downloadPrefs = fragment.getPrefs().preferences;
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
                        // A new object is queued with selectedVideo false, so the queue shares no
                        // state with the sheet's list.
                        pending.add(new GeneralVideoInfo(videoSize, videoName, thumb, videoLink, videoResolution, false, null, null, videoType, browserUrl, domainName, null, 2272));
                        // The size is unboxed; a null videoSize throws NullPointerException. Each
                        // queued video overwrites "downloadfbSize", so the last one wins.
                        fragment.getPrefs().putString("downloadfbSize", infoModel.videoSize.toString());
                        // Every "Audio" entry in the selection, selected or not, is queued after
                        // each new video. It is named "temp" + videoName + ".m4a", so videoName
                        // "clip" gives "tempclip.m4a", and it takes the video's thumb.
                        Iterator audioIterator = selectedItems.iterator();
                        ea.i.d(audioIterator, "iterator(...)");
                        while (audioIterator.hasNext()) {
                            Object next = audioIterator.next();
                            ea.i.d(next, "next(...)");
                            GeneralVideoInfo audioInfo = (GeneralVideoInfo) next;

                            if (ea.i.a(audioInfo.videoResolution, "Audio")) {
                                StringBuilder nameBuilder = new StringBuilder("temp");
                                nameBuilder.append(infoModel.videoName);
                                nameBuilder.append(".m4a");
                                String name = nameBuilder.toString();
                                ea.i.d(name, "toString(...)");
                                Integer audioSize = audioInfo.videoSize;
                                String audioThumb = infoModel.thumb;
                                String audioLink = audioInfo.videoLink;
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
                        // An existing video posts a toast-and-dismiss, but the loop keeps going,
                        // so other entries may still be queued.
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new DelayedTask(fragment, 0));
                    }
                } else if (infoModel.selectedVideo && ea.i.a(infoModel.videoResolution, "Audio")) {
                    File mDir;
                    SharedPreferences storyPrefs = fragment.getPrefs().preferences;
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
                        SharedPreferences downloadPrefs = fragment.getPrefs().preferences;
                        String downloadLocation = downloadPrefs != null ? downloadPrefs.getString("downloadLocation", "") : null;
                        if (downloadLocation == null) {
                            downloadLocation = "";
                        }

                        mDir = new File(PathJoiner.join(pathBuilder.append(AppUtils.getDownloadsFolder(downloadLocation).getAbsolutePath()).append('/'), infoModel.videoName, ".mp3"));
                    }
                    // Mode 1 is used here so the toast is skipped if the sheet has already closed.
                    if (mDir.exists()) {
                        Looper mainLooper = Looper.getMainLooper();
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
            // Only a non-empty queue sets "downloadFacebook", hands the list to the view model and
            // TaskExecutor, and closes the sheet.
            if (!pending.isEmpty()) {
                fragment.getPrefs().putBoolean("downloadFacebook", true);
                if (!pending.isEmpty()) {
                    HomeViewModel homeViewModel = (HomeViewModel) fragment.viewModelLazy.getValue();
                    P9.A_2 resultItem = P9.k_2.O(pending);
                    homeViewModel.getClass();
                    homeViewModel.resetLiveData.setValue(resultItem);
                    TaskExecutor.execute(homeViewModel, new ActionInvoker(0, resultItem, homeViewModel));
                }
                // The sheet closes first; 1500 ms later DelayedTask mode 2 updates the home state
                // through the same view model.
                fragment.dismiss();
                Looper mainLooper = android.os.Looper.getMainLooper();
                new Handler(mainLooper).postDelayed(new DelayedTask(fragment, 2), 1500L);
            }
        }
        return O9.m_2.a;
    }
}
