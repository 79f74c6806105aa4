/*
 * A view model that many screens share. It holds observable holders, most made in the constructor
 * and several reachable under two or more field names that point to the same object. Its methods
 * hand work to the StatusRepository. Some run database actions blocking on the calling thread
 * (onDownloadFinished, removeItem, removeUrl, storeItems). Others queue work through
 * TaskExecutor.runInBackground. fetchDetails and fetchSuggestions each return a new holder that is
 * filled later, after the method has already returned.
 */
package app.dispatch2;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.H_2;
import androidx.lifecycle.ViewModel;

import app.database.insert.DownloadBucketAction;
import app.database.insert.HistoryAction;
import app.database.insert.StatusSaverDatabase;
import app.database.insert.VideoBatchCountUpdate;
import app.database.insert.VideoBatchUpdate;
import app.ui.actions.FileSaveCallback;
import free.video.downloader.statussaver.model.BatchDetailsBucket;

import java.util.ArrayList;
import java.util.List;

import status.StatusRepository;
import status.StatusShareAction;
import status.VideoFileAction;
import status.VideoNameUpdater;
import network.RequestCallbacks;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import app.tasks.TaskExecutor;
import androidx.room.util.DBUtil;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import kotlin.collections.CollectionsKt;

public final class HomeViewModel extends ViewModel {
    /**
     * Plain flags and the pending URI are not observable, so screens must read them directly
     * rather than watch for a change.
     */
    public boolean isDownloading;
    public boolean isBatchMode;
    public boolean isPaused;
    public boolean isRefreshing;
    public boolean isTabsLoaded;
    public Uri pendingVideoUri;
    public H_2 bioCategoriesLiveData;
    public H_2 fetchResultLiveData;
    public String currentQuery;
    public H_2 captionsLiveData;
    public final StatusRepository repository;
    public final H_2 downloadsLiveData;
    /** The video list of the download sheet (DownloadBottomSheet observes it): the same holder as downloadsLiveData. */
    public final H_2 resultItems;
    public final H_2 batchesLiveData;
    public final H_2 suggestionsLiveData;
    public final H_2 tabsLiveData;
    public final H_2 progressLiveData;
    public final H_2 flagLiveData;
    public final H_2 pagesLiveData;
    public final H_2 errorLiveData;
    public final H_2 videoLiveData;
    public final List defaultDomains;
    public final H_2 statusLiveData;
    public final H_2 selectionLiveData;
    public final H_2 loadingLiveData;
    public final H_2 resultLiveData;
    public final H_2 titleLiveData;
    public final H_2 pathLiveData;
    public final H_2 dateLiveData;
    public final H_2 sortLiveData;
    public final H_2 filterLiveData;
    public final H_2 urlLiveData;
    public final H_2 headerLiveData;
    public final H_2 cancelLiveData;
    public final H_2 deleteLiveData;
    // Observed by MainFragment (save), CompletedFragment (view mode), InProgressFragment (check-all), the
    // category list (items) and the hashtag screens (state); set by the screens and sheets that change them.
    public final H_2 saveLiveData = new H_2();
    public final H_2 modeLiveData = new H_2();
    public final H_2 allSelectedLiveData;
    public final H_2 itemsLiveData = new H_2();
    public final H_2 stateLiveData = new H_2();
    public final H_2 totalItemLiveData;
    public final H_2 checkAllLiveData;
    /** The PIN screen's answer to a move into the private folder: false once it closes with no PIN stored, true once unlocked (both searchLiveData, which CompletedFragment reads). */
    public final H_2 pinEnabled;
    public final H_2 pinUnlocked;
    // Set to true by the download lists when a row's page is to be opened in the browser (after openUrl):
    // selectionLiveData, which MainFragment answers by bringing the Home page forward.
    public final H_2 openBrowser;
    // Other names callers use for the live data above (the same objects, set in the constructor):
    // selectedCount = queueLiveData (selection count in the Downloads title), gridViewEnabled =
    // previewLiveData, selectAllChecked = nameLiveData (completed list), secondChecked = pathLiveData
    // (in-progress list), sourceCount = shareLiveData (finished count), pendingBrowserUrl /
    // browserUrlToOpen = openUrlLiveData, privateFolderRequest / pinRequest = favoriteLiveData (PIN
    // screen), menuAction = searchHintLiveData, badgeCount = countLiveData, resetSelectionLiveData =
    // uploadLiveData, totalItemLiveData = queueLiveData, checkAllLiveData = categoryLiveData (completed list's
    // select-all box), allSelectedLiveData = subCategoryLiveData (in-progress list's select-all box), videosLoaded =
    // sortLiveData (the Downloads bar's actions once the completed list has loaded).
    public final H_2 selectedCount;
    public final H_2 gridViewEnabled;
    public final H_2 selectAllChecked;
    public final H_2 secondChecked;
    public final H_2 sourceCount;
    public final H_2 pendingBrowserUrl;
    public final H_2 browserUrlToOpen;
    public final H_2 privateFolderRequest;
    public final H_2 pinRequest;
    public final H_2 menuAction;
    public final H_2 badgeCount;
    public final H_2 resetSelectionLiveData;
    /** Completed list state posted by CompletedActionHandler: non-empty list, list loaded, search to reopen. */
    public final H_2 hasVideos = new H_2();
    public final H_2 videosLoaded;
    public final H_2 showSearch = new H_2();
    /** Raised by the Downloads toolbar's first option icon (ListToolbarClickListener default kind). */
    public final H_2 menuRequested = new H_2();
    /**
     * Visibility (View constant) asked for the search screen's and the main screen's option rows
     * when the browser options sheet closes (app.ui.dialogs.ViewClickListener kind 12).
     */
    public final java.util.concurrent.atomic.AtomicInteger searchVisibility = new java.util.concurrent.atomic.AtomicInteger(0);
    public final java.util.concurrent.atomic.AtomicInteger mainVisibility = new java.util.concurrent.atomic.AtomicInteger(0);
    // The saved videos of the private folder (PrivateMediaFragment observes it; DownloadStateConsumer kind 4 posts them).
    public final H_2 privateVideos = new H_2();
    public final H_2 inProgressCountLiveData;
    public final H_2 renameLiveData;
    public final H_2 openUrlLiveData;
    public final H_2 bioLiveData;
    public final H_2 captionLiveData;
    public final H_2 countLiveData;
    public final H_2 queueLiveData;
    public final H_2 categoryLiveData;
    public final H_2 subCategoryLiveData;
    public final H_2 historyLiveData;
    public final H_2 favoriteLiveData;
    public final H_2 searchLiveData;
    public final H_2 shareLiveData;
    public final H_2 uploadLiveData;
    public final H_2 previewLiveData;
    public final H_2 pickLiveData;
    public final H_2 sizeLiveData;
    public final H_2 nameLiveData;
    public final H_2 closeLiveData;
    public final H_2 refreshLiveData;
    public final H_2 searchHintLiveData;
    public final H_2 emptyLiveData;
    public final H_2 finishLiveData;
    public final H_2 progressBarLiveData;
    public final H_2 doneLiveData;
    public final H_2 failLiveData;
    /**
     * Starts at -1 in the constructor, which differs from the Java default of 0.
     */
    public int currentIndex;
    public final H_2 openLiveData;
    public final H_2 startLiveData;
    public final H_2 stopLiveData;
    public final H_2 retryLiveData;
    public final H_2 pauseLiveData;
    public final H_2 colorLiveData;
    public final H_2 playLiveData;
    public final H_2 bookmarkLiveData;
    public final H_2 suggestionListLiveData;
    public final H_2 dialogLiveData;
    public final H_2 confirmLiveData;
    public final H_2 clearLiveData;
    public final H_2 resetLiveData;
    public final H_2 queryLiveData;
    public final H_2 batchPathLiveData;
    public final H_2 tabUrlLiveData;
    public final H_2 tabNameLiveData;
    public final H_2 toastLiveData;
    public final H_2 messageLiveData;
    public final H_2 bannerLiveData;
    public final H_2 footerLiveData;
    public final H_2 iconLiveData;

    /**
     * Holders declared with an initializer exist before this body runs. The alias assignments
     * further down must follow the creation of the holders they copy, or the alias fields would be
     * left null.
     */
    public HomeViewModel(StatusRepository repository) {
        this.repository = repository;
        this.bioCategoriesLiveData = new H_2();
        this.fetchResultLiveData = new H_2();
        this.currentQuery = "";
        new H_2();
        new H_2();
        this.captionsLiveData = new H_2();
        this.downloadsLiveData = new H_2();
        // Aliased right after downloadsLiveData is created, so resultItems is never null.
        this.resultItems = this.downloadsLiveData;
        this.batchesLiveData = new H_2();
        this.suggestionsLiveData = new H_2();
        this.tabsLiveData = new H_2();
        this.progressLiveData = new H_2();
        this.flagLiveData = new H_2();
        this.pagesLiveData = new H_2();
        this.errorLiveData = new H_2();
        this.videoLiveData = new H_2();
        this.statusLiveData = new H_2();
        this.selectionLiveData = new H_2();
        this.loadingLiveData = new H_2();
        this.resultLiveData = new H_2();
        this.titleLiveData = new H_2();
        this.pathLiveData = new H_2();
        this.dateLiveData = new H_2();
        this.sortLiveData = new H_2();
        this.filterLiveData = new H_2();
        this.urlLiveData = new H_2();
        this.openUrlLiveData = new H_2();
        this.cancelLiveData = new H_2();
        this.deleteLiveData = new H_2();
        this.inProgressCountLiveData = new H_2();
        this.renameLiveData = new H_2();
        this.headerLiveData = new H_2();
        this.bioLiveData = new H_2();
        this.captionLiveData = new H_2();
        this.countLiveData = new H_2();
        this.queueLiveData = new H_2();
        this.categoryLiveData = new H_2();
        this.subCategoryLiveData = new H_2();
        this.historyLiveData = new H_2();
        this.favoriteLiveData = new H_2();
        this.searchLiveData = new H_2();
        this.shareLiveData = new H_2();
        this.uploadLiveData = new H_2();
        this.previewLiveData = new H_2();
        this.pickLiveData = new H_2();
        this.sizeLiveData = new H_2();
        this.nameLiveData = new H_2();
        this.closeLiveData = new H_2();
        this.refreshLiveData = new H_2();
        this.searchHintLiveData = new H_2();
        this.emptyLiveData = new H_2();
        this.finishLiveData = new H_2();
        this.progressBarLiveData = new H_2();
        this.doneLiveData = new H_2();
        this.failLiveData = new H_2();
        this.openLiveData = new H_2();
        this.startLiveData = new H_2();
        this.stopLiveData = new H_2();
        this.retryLiveData = new H_2();
        this.pauseLiveData = new H_2();
        this.colorLiveData = new H_2();
        this.suggestionListLiveData = new H_2();
        this.bookmarkLiveData = new H_2();
        this.playLiveData = new H_2();
        this.dialogLiveData = new H_2();
        this.confirmLiveData = new H_2();
        this.clearLiveData = new H_2();
        this.resetLiveData = new H_2();
        this.queryLiveData = new H_2();
        this.currentIndex = -1;
        this.batchPathLiveData = new H_2();
        this.tabUrlLiveData = new H_2();
        this.tabNameLiveData = new H_2();
        this.toastLiveData = new H_2();
        this.messageLiveData = new H_2();
        this.bannerLiveData = new H_2();
        this.footerLiveData = new H_2();
        this.iconLiveData = new H_2();
        // Each alias copies a reference to an existing holder and creates no new one. Several
        // names share one object: for example, selectedCount and totalItemLiveData are both
        // queueLiveData, and pinEnabled and pinUnlocked are both searchLiveData, so a value set
        // under one name shows under all of them.
        this.selectedCount = this.queueLiveData;
        this.gridViewEnabled = this.previewLiveData;
        this.selectAllChecked = this.nameLiveData;
        this.secondChecked = this.pathLiveData;
        this.sourceCount = this.shareLiveData;
        this.pendingBrowserUrl = this.openUrlLiveData;
        this.browserUrlToOpen = this.openUrlLiveData;
        this.privateFolderRequest = this.favoriteLiveData;
        this.pinRequest = this.favoriteLiveData;
        this.menuAction = this.searchHintLiveData;
        this.badgeCount = this.countLiveData;
        this.resetSelectionLiveData = this.uploadLiveData;
        this.totalItemLiveData = this.queueLiveData;
        this.checkAllLiveData = this.categoryLiveData;
        this.pinEnabled = this.searchLiveData;
        this.pinUnlocked = this.searchLiveData;
        this.videosLoaded = this.sortLiveData;
        this.allSelectedLiveData = this.subCategoryLiveData;
        this.openBrowser = this.selectionLiveData;

        // A read-only list of nine site root URLs, each with an https scheme and a www host; it is
        // fixed once the view model is built.
        this.defaultDomains = CollectionsKt.listOf(new String[]{
                "https://www.pornhub.com",
                "https://www.xvideos.com",
                "https://www.xnxx.com",
                "https://www.xhamster.com",
                "https://www.youporn.com",
                "https://www.redtube.com",
                "https://www.thumbzilla.com",
                "https://www.porn.com",
                "https://www.sexy.com"
        });
    }

    public final void reloadTabs() {
        // Runs a SetupCallback of kind 0 in the background, keyed on this view model.
        TaskExecutor.runInBackground(this, new SetupCallback(this, 0));
    }

    /**
     * Every step blocks the calling thread, and the order matters. The kind 12 write on id comes
     * first. The kind 6 read then gives the count stored for videoId, and that count goes into the
     * batch update. With isSingle true and batchSize 1, a non-empty bucket list gives six database
     * calls: write 12, read 6, read 1, VideoBatchUpdate, write 0 and write 8. An empty bucket list
     * skips only the VideoBatchUpdate.
     */
    public final void onDownloadFinished(int id, int videoId, int batchSize, boolean isSingle) {
        StatusSaverDatabase database = repository.statusDao;
        DBUtil.performBlocking(database.database, false, true, new DownloadBucketAction(id, 12));
        // Through Room's DBUtil, reads use read-only mode without a transaction, and writes use a
        // transaction.
        int videoCount = ((Number) DBUtil.performBlocking(database.database, true, false, new DownloadBucketAction(videoId, 6)))
                .intValue();

        if (isSingle) {
            List<BatchDetailsBucket> result = (List<BatchDetailsBucket>) DBUtil.performBlocking(
                    database.database,
                    true,
                    false,
                    new DownloadBucketAction(videoId, 1));

            // Only the first bucket row supplies the size, name and path; any other rows are
            // ignored here.
            if (!result.isEmpty()) {
                BatchDetailsBucket first = result.get(0);
                DBUtil.performBlocking(
                        database.database,
                        false,
                        true,
                        new VideoBatchUpdate(
                                videoCount,
                                videoId,
                                first.getVideoSize(),
                                first.getVideoName(),
                                first.getVideoPath()));
            }
        } else {
            // Without isSingle, only the count is written and the name, size and path stay as they
            // are.
            DBUtil.performBlocking(
                    database.database,
                    false,
                    true,
                    new VideoBatchCountUpdate(videoCount, videoId));
        }

        // Any batchSize other than 1 skips the kind 0 and kind 8 writes on videoId.
        if (batchSize == 1) {
            DBUtil.performBlocking(database.database, false, true, new DownloadBucketAction(videoId, 0));
            DBUtil.performBlocking(database.database, false, true, new DownloadBucketAction(videoId, 8));
        }
    }

    public final void removeItem(int id) {
        // This is a blocking write, kind 11, on the row with this id.
        DBUtil.performBlocking(repository.statusDao.database, false, true, new DownloadBucketAction(id, 11));
    }

    public final void removeUrl(String url) {
        // This is a blocking write on the history table, matched by URL, of kind 4.
        DBUtil.performBlocking(repository.statusDao.database, false, true, new HistoryAction(url, 4));
    }

    /** The batch rows of one batch id (the names the download lists use for fetchDetails). */
    public final H_2 getBatchItems(int batchId) {
        return fetchDetails(batchId);
    }

    public final H_2 getBatchDetails(int batchId) {
        return fetchDetails(batchId);
    }

    public final H_2 fetchDetails(int id) {
        // Each call replaces the field with a new holder, so the field always refers to the most
        // recent request. A caller must keep the holder this method returns rather than reading
        // the field later.
        fetchResultLiveData = new H_2();
        // A new scope on the default dispatcher is created for each call, so this load is not tied
        // to the view model's lifetime. The holder is returned at once, before BucketListLoader
        // finishes.
        CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getDefault()), null, new BucketListLoader(this, id, null), 3);
        return this.fetchResultLiveData;
    }

    public final void refreshBatches() {
        // SetupCallback kind 2 runs after ActionInvoker kind 17 does its work on the repository.
        SetupCallback callback = new SetupCallback(this, 2);
        StatusRepository repo = this.repository;
        TaskExecutor.runInBackground(repo, new ActionInvoker(17, repo, callback));
    }

    /**
     * Saves the page's found videos as the list to download (the same write postResult hands to the
     * background, VideoToDownloadDB row 0), on the calling thread: callers run it off the main thread.
     */
    public final void storeItems(ArrayList items) {
        StatusSaverDatabase database = repository.database;
        // new ArrayList(items) copies the list, so changes the caller makes to items afterwards do
        // not reach the stored row.
        app.db.run.QueryRunner.execute(database.database, false, true,
                new CallbackDispatcher(16, database, new free.video.downloader.statussaver.model.VideoToDownloadDB(0L, new ArrayList(items))));
    }

    public final void openUrl(String str) {
        // openUrlLiveData is the same object as pendingBrowserUrl and browserUrlToOpen, so
        // observers of any of the three receive the URL.
        this.openUrlLiveData.g(str);
    }


    public final void postResult(ArrayList arrayList, H_2 mutableLiveData) {
        // The same list object goes to the holder and to the background write; it is not copied
        // between them.
        mutableLiveData.g(arrayList);
        TaskExecutor.runInBackground(this, new ActionInvoker(this, arrayList, 4));
    }

    public final void postNewList(ArrayList arrayList) {
        // This is the same as postResult, with the target fixed to suggestionListLiveData.
        postResult(arrayList, this.suggestionListLiveData);
    }

    public final H_2 fetchSuggestions(Context context, String query) {
        ArrayList<String> suggestions = new ArrayList<>();
        H_2 liveData = new H_2();
        StatusRepository repo = this.repository;
        // The Volley request queue is created once, on first use, and kept on the repository, so
        // later calls reuse it.
        if (repo.mediaSource == null) {
            repo.mediaSource = Volley.newRequestQueue(context);
        }
        // Uri.encode escapes the query: "cat videos" becomes "cat%20videos". The request is sent
        // to a public search-suggestion endpoint that returns JSON.
        StringRequest request = new StringRequest(
                "https://suggestqueries.google.com/complete/search?client=chrome&q=" + Uri.encode(query) + "&alt=json",
                new SuggestionListener(suggestions, this, query, liveData),
                new RequestCallbacks(10)
        );
        RequestQueue resultBinding = repo.mediaSource;
        if (resultBinding != null) {
            // The request runs asynchronously. The holder returned below is empty until
            // SuggestionListener fills it with the results for this query.
            resultBinding.add(request);
        }
        return liveData;
    }


    public final void setFlag(boolean value) {
        this.flagLiveData.g(Boolean.valueOf(value));
    }

    public final void deleteBatchItem(int id, String batchPath) {
        StatusRepository repo = this.repository;
        TaskExecutor.runInBackground(
                repo,
                new VideoFileAction(repo, id, batchPath, 0)
        );
    }

    public final void incrementInProgress() {
        StatusRepository repo = this.repository;
        // A missing key counts as 0, so the first call stores and publishes 1. This read followed
        // by a write is not done as one atomic step.
        int count = repo.settingPrefData.prefs.getInt("inProgressList", 0) + 1;
        repo.settingPrefData.putInt(count, "inProgressList");
        this.inProgressCountLiveData.g(Integer.valueOf(count));
    }

    public final void saveVideo(int tabId, String videoId, String videoUrl, long timestamp, boolean isDeleted) {
        // Null IDs and URLs become empty strings before the background action receives them, so
        // StatusShareAction never receives null for these two values.
        String safeVideoId = (videoId == null) ? "" : videoId;
        String safeVideoUrl = (videoUrl == null) ? "" : videoUrl;
        StatusRepository repo = this.repository;
        TaskExecutor.runInBackground(
                repo,
                new StatusShareAction(
                        isDeleted,
                        repo,
                        tabId,
                        safeVideoId,
                        safeVideoUrl,
                        timestamp
                )
        );
    }

    public final void updateVideoStatus(String videoPath, int isSaved, boolean disableVideo) {
        // The status change runs in the background through FileSaveCallback, which receives
        // isSaved and disableVideo unchanged.
        StatusRepository repo = this.repository;
        TaskExecutor.runInBackground(
                repo,
                new FileSaveCallback(
                        repo,
                        isSaved,
                        disableVideo,
                        videoPath
                )
        );
    }


    public final void renameVideo(String videoName, boolean url) {
        StatusRepository repo = this.repository;
        // The rename runs in the background through VideoNameUpdater. The url flag is passed along
        // as given.
        TaskExecutor.runInBackground(
                repo,
                new VideoNameUpdater(repo, url, videoName)
        );
    }
}
