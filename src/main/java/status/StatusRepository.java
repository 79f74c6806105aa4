package status;

import android.os.Build;
import android.os.Environment;

import androidx.lifecycle.H_2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.database.insert.StatusSaverDatabase;
import app.database.insert.DownloadBucketAction;
import app.database.insert.HistoryAction;
import app.dispatch2.CallbackDispatcher;
import androidx.room.util.DBUtil;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import service.ConfigService;

import kotlinx.coroutines.CancellableContinuationImpl;

import app.tasks.TaskExecutor;

import app.ads.AppPrefs;
import app.ads.MediaScanner;
import kotlin.ResultKt;

/**
 * Reads WhatsApp status files from storage and hands database jobs to TaskExecutor. The scans
 * need the "whatsapp" preference to be "w", "wb" or "wb_all". Any other value yields an empty
 * list.
 */
public final class StatusRepository {
    /** The repository's state as DownloadsFragment observes it; a change re-runs its deferred check. */
    public final androidx.lifecycle.MutableLiveData<Object> statusLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final StatusSaverDatabase statusDao;
    /** The same DAO as statusDao, under the name the view-model jobs (app.dispatch2) read. */
    public final StatusSaverDatabase database;
    public final AppPrefs settingPrefData;
    public final MediaScanner subFileUtils;
    public final ConfigService dataSource;
    /** Background executor of the remote fetches (the hashtag screens, tasks.ViewModelRunnable). */
    public final RepositoryExecutors executors = new RepositoryExecutors();
    /** Volley queue of the search-suggestion requests, made on first use (HomeViewModel). */
    public com.android.volley.RequestQueue mediaSource;
    public boolean enabled;
    public Job job;
    public final H_2 savedStatuses;
    public final H_2 downloadList;
    public final H_2 tabList;
    /**
     * Reload triggers of the WhatsApp and WhatsApp Business status lists: NetworkChangeReceiver posts
     * true to both when a connection comes up.
     */
    public final H_2 whatsappStatuses = new H_2();
    public final H_2 businessStatuses = new H_2();
    public final H_2 imageStatuses;
    public final H_2 videoStatuses;
    public final H_2 historyList;
    /**
     * Whether the remote settings have been loaded; while set, the app-open ad survives the main
     * screen being destroyed.
     */
    public boolean isLoaded;
    /**
     * Titles (file names without extension) of downloads started from the download service; the
     * service drops a title when that download is cancelled (AdvanceDownloaderService).
     */
    public final java.util.ArrayList<String> titleStore = new java.util.ArrayList<>();

    public StatusRepository(StatusSaverDatabase statusDao, AppPrefs settingPrefData, MediaScanner subFileUtils, ConfigService dataSource) {
        this.statusDao = statusDao;
        this.database = statusDao;
        this.settingPrefData = settingPrefData;
        this.subFileUtils = subFileUtils;
        this.dataSource = dataSource;
        this.savedStatuses = new H_2();
        this.downloadList = new H_2();
        this.tabList = new H_2();
        this.imageStatuses = new H_2();
        this.videoStatuses = new H_2();
        this.historyList = new H_2();
    }

    /**
     * Lists status images for the selected app. On API 30 and above the first scan runs at once.
     * On exactly 29 it runs only while the list is still empty. Below 29 only the fallback scan
     * applies. The paths follow the same SDK split as getStatusPath.
     */
    public static final ArrayList loadImages(StatusRepository repository) {
        ArrayList statuses = new ArrayList();
        String selected = AppPrefs.getInstance(repository.subFileUtils.context).prefs.getString("whatsapp", "");
        if (selected != null) {
            String statusPath = getStatusPath();
            String businessPath = getBusinessStatusPath();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt > 29) {
                statuses.addAll(repository.collectImages(selected, statusPath, businessPath));
            }
            if (statuses.isEmpty()) {
                statuses.addAll(sdkInt == 29 ? repository.collectImages(selected, statusPath, businessPath) : CollectionsKt.emptyList());
            }
            // Fallback scan of the status folders for the selected app
            if (statuses.isEmpty()) {
                int hashCode = selected.hashCode();
                List list = CollectionsKt.emptyList();
                if (hashCode != -794666451) {
                    // The hash checks only narrow the choice, and equals() makes the match.
                    // "w".hashCode() is 119 and "wb".hashCode() is 119 * 31 + 98 = 3787, so
                    // another string with the same hash still falls through to EmptyItems.
                    if (hashCode != 119 ? hashCode == 3787 && selected.equals("wb") : selected.equals("w")) {
                        // Only "w" or "wb" reach here, and the hash picks the folder: 3787 selects
                        // the business path, 119 the regular one.
                        list = MediaScanner.collectImagePaths(new File(hashCode == 3787 ? businessPath : statusPath));
                    }
                } else if (selected.equals("wb_all")) {
                    ArrayList regular = MediaScanner.collectImagePaths(new File(statusPath));
                    // For "wb_all" both folders are scanned, with the business listing passed
                    // first to concat.
                    list = CollectionsKt.plus(MediaScanner.collectImagePaths(new File(businessPath)), regular);
                }
                statuses.addAll(list);
            }
        }
        return statuses;
    }

    /**
     * Same selection and SDK rules as loadImages, listing videos instead.
     */
    public static final ArrayList loadVideos(StatusRepository repository) {
        ArrayList statuses = new ArrayList();
        String selected = AppPrefs.getInstance(repository.subFileUtils.context).prefs.getString("whatsapp", "");
        if (selected != null) {
            String statusPath = getStatusPath();
            String businessPath = getBusinessStatusPath();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt > 29) {
                statuses.addAll(repository.collectVideos(selected, statusPath, businessPath));
            }
            if (statuses.isEmpty()) {
                statuses.addAll(sdkInt == 29 ? repository.collectVideos(selected, statusPath, businessPath) : CollectionsKt.emptyList());
            }
            // Fallback scan of the status folders for the selected app
            if (statuses.isEmpty()) {
                int hashCode = selected.hashCode();
                List list = CollectionsKt.emptyList();
                if (hashCode != -794666451) {
                    if (hashCode != 119 ? hashCode == 3787 && selected.equals("wb") : selected.equals("w")) {
                        list = MediaScanner.collectVideoPaths(new File(hashCode == 3787 ? businessPath : statusPath));
                    }
                } else if (selected.equals("wb_all")) {
                    ArrayList regular = MediaScanner.collectVideoPaths(new File(statusPath));
                    list = CollectionsKt.plus(MediaScanner.collectVideoPaths(new File(businessPath)), regular);
                }
                statuses.addAll(list);
            }
        }
        return statuses;
    }

    /**
     * From API 30 on, statuses are read under Android/media/com.whatsapp. Earlier versions use the
     * folder at the storage root.
     */
    public static String getBusinessStatusPath() {
        if (Build.VERSION.SDK_INT > 29) {
            return Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses";
        }
        return Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses";
    }

    public static String getStatusPath() {
        if (Build.VERSION.SDK_INT > 29) {
            return Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
        }
        return Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses";
    }

    /**
     * Returns the files for one selection without checking the SDK level. An unmatched selection
     * returns EmptyItems.INSTANCE rather than a new list.
     */
    public final List collectImages(String selectedFragment, String path, String businessPath) {
        int hashCode = selectedFragment.hashCode();
        if (hashCode != -794666451) {
            if (hashCode != 119) {
                if (hashCode == 3787 && selectedFragment.equals("wb")) {
                    return MediaScanner.collectImagePaths(new File(businessPath));
                }
            } else if (selectedFragment.equals("w")) {
                return MediaScanner.collectImagePaths(new File(path));
            }
        } else if (selectedFragment.equals("wb_all")) {
            ArrayList regular = MediaScanner.collectImagePaths(new File(path));
            return CollectionsKt.plus(MediaScanner.collectImagePaths(new File(businessPath)), regular);
        }
        return CollectionsKt.emptyList();
    }

    public final List collectVideos(String selectedFragment, String path, String businessPath) {
        int hashCode = selectedFragment.hashCode();
        if (hashCode != -794666451) {
            if (hashCode != 119) {
                if (hashCode == 3787 && selectedFragment.equals("wb")) {
                    return MediaScanner.collectVideoPaths(new File(businessPath));
                }
            } else if (selectedFragment.equals("w")) {
                return MediaScanner.collectVideoPaths(new File(path));
            }
        } else if (selectedFragment.equals("wb_all")) {
            ArrayList regular = MediaScanner.collectVideoPaths(new File(path));
            return CollectionsKt.plus(MediaScanner.collectVideoPaths(new File(businessPath)), regular);
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Suspending refresh of the image list. A failure while scanning is not thrown here; the catch
     * turns it into the value passed to resumeWith. If the handle reports COROUTINE_SUSPENDED,
     * that marker is returned so the caller suspends. Otherwise Completion is returned.
     */
    public final Object refreshImages(Continuation frame) {
        Unit done = Unit.INSTANCE;
        CancellableContinuationImpl handle = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        handle.initCancellability();
        Object result;
        try {
            ArrayList images = loadImages(this);
            this.imageStatuses.g(images);
            result = done;

        } catch (Throwable th) {
            result = ResultKt.createFailure(th);

        }
        handle.resumeWith(result);
        Object outcome = handle.getResult();
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;

        }
        return done;
    }

    /**
     * Same flow as refreshImages, for videos.
     */
    public final Object refreshVideos(Continuation frame) {
        Unit done = Unit.INSTANCE;
        CancellableContinuationImpl handle = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        handle.initCancellability();
        Object result;
        try {
            ArrayList videos = loadVideos(this);
            this.videoStatuses.g(videos);
            result = done;

        } catch (Throwable th) {
            result = ResultKt.createFailure(th);

        }
        handle.resumeWith(result);
        Object outcome = handle.getResult();
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;

        }
        return done;
    }

    public final void deleteVideo(int videoId, String videoName) {
        // videoId travels in the position slot and videoName in the path slot, which selects
        // VideoFileAction branch 1.
        TaskExecutor.run(this, new VideoFileAction(this, videoId, videoName, 1));
    }

    public final void updateVideo(long fileSize, String videoName, String videoPath, String thumbPath) {
        // videoPath becomes the recorder's detail and thumbPath its source. The repository-first
        // constructor selects the update branch.
        TaskExecutor.run(this, new DownloadRecorder(this, videoName, fileSize, videoPath, thumbPath));
    }

    public final void updateTab(int tabId) {
        // Action 2 runs HomeTabSetter's default branch for this tab id.
        TaskExecutor.run(this, new HomeTabSetter(this, tabId, 2));
    }

    /**
     * Marks a finished download in the database: the DownloadBucket row with this id gets
     * isCompleted = 1, and the in-progress rows named name get haveToDownload = 0, isCompleted = 1.
     * Runs on the calling thread (the downloader calls it from a background coroutine).
     */
    public final void markCompleted(int id, String name) {
        StatusSaverDatabase dao = this.statusDao;
        DBUtil.performBlocking(dao.database, false, true, new DownloadBucketAction(id, 2));
        DBUtil.performBlocking(dao.database, false, true, new HistoryAction(name, 2));
    }

    /**
     * Inserts one completed video row through the DAO's VideoDetailsBucket adapter (CallbackDispatcher
     * kind 8). Runs on the calling thread.
     */
    public final void saveVideo(VideoDetailsBucket video) {
        StatusSaverDatabase dao = this.statusDao;
        DBUtil.performBlocking(dao.database, false, true, new CallbackDispatcher(8, dao, video));
    }

    /**
     * Clears the "new" mark (isNewVideo = 0) of the VideoDetailsBucket row with this id once it has
     * been played (DownloadBucketAction opcode 3), off the main thread.
     */
    public final void markAsPlayed(int id) {
        StatusSaverDatabase dao = this.statusDao;
        TaskExecutor.run(this, (Function1<Object, Object>) context ->
                DBUtil.performBlocking(dao.database, false, true, new DownloadBucketAction(id, 3)));
    }
}
