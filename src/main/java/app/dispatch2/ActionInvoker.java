/*
 * Runs one of many small jobs, chosen by the kind code, and reads that job's inputs from the
 * target and source fields, whose types change with the kind. Most kinds are background jobs that
 * take a DispatchContext. These either push a write through QueryRunner.execute on the
 * repository's Room database, or build LiveData that watches a table and dispatch it onward. Kind
 * 5 handles browser menu actions and kind 6 cancels selected in-progress downloads. Kind 5's
 * bookmark action schedules a new ActionInvoker of kind 7 to do the insert, so this class both
 * starts and performs that job.
 */
package app.dispatch2;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.binding.BrowserBinding;
import kotlin.collections.CollectionsKt;
import app.database.insert.DownloadBucketAction;
import app.database.insert.HistoryAction;
import app.database.insert.HistoryVisitUpdate;
import app.database.insert.StatusSaverDatabase;
import app.database.insert.TabsTimestampUpdate;
import app.database.insert.VideoBatchCountUpdate;
import app.db.query.DownloadQueries;
import app.db.run.QueryRunner;
import app.download.DownloadTask;
import app.download.TransferInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.ads.AppPrefs;
import status.ActionForwarder;
import status.StatusRepository;
import app.tasks.DispatchContext;
import app.tasks.TaskExecutor;
import kotlin.text.StringsKt;
import app.ui.actions.BookmarkListObserver;
import app.ui.actions.BrowserFragment;
import app.ui.actions.DownloadsFragment;

import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.BatchDetailsBucket;
import free.video.downloader.statussaver.model.Bookmark;
import free.video.downloader.statussaver.model.DownloadBucket;
import free.video.downloader.statussaver.model.History;
import free.video.downloader.statussaver.model.InProgressDownloadBucket;
import free.video.downloader.statussaver.model.NewTabs;
import free.video.downloader.statussaver.model.TabsHistory;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import free.video.downloader.statussaver.model.VideoDownloadItems;
import free.video.downloader.statussaver.model.VideoToDownloadDB;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Each branch of invoke casts target and source to the types it expects, so pairing a kind with
 * the wrong objects fails with ClassCastException when invoke runs.
 */
public final class ActionInvoker implements Function1 {
   /**
    * Values 0 to 17 have their own branch; any other value falls to the default branch, which
    * stores a VideoDetailsBucket.
    */
   public final int kind;
   public final Object target;
   public final Object source;

   public ActionInvoker(int kind, Object target, Object source) {
      this.kind = kind;
      this.target = target;
      this.source = source;
   }

   /**
    * arg is a DispatchContext for the database and dispatch kinds, a LiveData for kind 1, an
    * action number for kind 5 and a Boolean for kind 6; the null checks throw before any work
    * starts.
    */
   @Override
   public final Object invoke(Object arg) {
      try {
         switch (this.kind) {
            case 0: {
               Intrinsics.checkNotNullParameter((DispatchContext) arg, "p1");
               // Wraps the list from target in a VideoToDownloadDB with id 0 and hands it to
               // CallbackDispatcher code 16, the same code kind 4 uses for an ArrayList.
               VideoToDownloadDB videos = new VideoToDownloadDB(0L, (java.util.List) this.target);
               StatusSaverDatabase database = ((HomeViewModel) this.source).repository.database;
               CallbackDispatcher dispatcher = new CallbackDispatcher(16, database, videos);
               // Writes in this file pass the flags false, true to QueryRunner.execute, while
               // queries whose result is read pass true, false.
               QueryRunner.execute(database.database, false, true, dispatcher);
               return Unit.INSTANCE;
            }
            case 1: {
               LiveData liveData = (LiveData) arg;
               Intrinsics.checkNotNullParameter(liveData, "p1");
               DownloadStateConsumer consumer = new DownloadStateConsumer((HomeViewModel) this.source, 5);
               ObserverFunctionWrapper observer = new ObserverFunctionWrapper(0, consumer);
               // Observing with the LifecycleOwner from target ties the observer to that owner's
               // lifecycle; each value goes to a DownloadStateConsumer built on the view model
               // with code 5.
               liveData.observe((LifecycleOwner) this.target, observer);
               return Unit.INSTANCE;
            }
            case 2: {
               Intrinsics.checkNotNullParameter((DispatchContext) arg, "p1");
               StatusSaverDatabase database = ((HomeViewModel) this.source).repository.database;
               DownloadBucket bucket = (DownloadBucket) this.target;
               // Same write path as kind 0, with the DownloadBucket from target given to
               // dispatcher code 9; kind 3 uses code 12 for an InProgressDownloadBucket.
               CallbackDispatcher dispatcher = new CallbackDispatcher(9, database, bucket);
               QueryRunner.execute(database.database, false, true, dispatcher);
               return Unit.INSTANCE;
            }
            case 3: {
               Intrinsics.checkNotNullParameter((DispatchContext) arg, "p1");
               StatusSaverDatabase database = ((HomeViewModel) this.source).repository.database;
               InProgressDownloadBucket bucket = (InProgressDownloadBucket) this.target;
               CallbackDispatcher dispatcher = new CallbackDispatcher(12, database, bucket);
               QueryRunner.execute(database.database, false, true, dispatcher);
               return Unit.INSTANCE;
            }
            case 4: {
               Intrinsics.checkNotNullParameter((DispatchContext) arg, "p1");
               StatusSaverDatabase database = ((HomeViewModel) this.source).repository.database;
               VideoToDownloadDB videos = new VideoToDownloadDB(0L, (ArrayList) this.target);
               CallbackDispatcher dispatcher = new CallbackDispatcher(16, database, videos);
               QueryRunner.execute(database.database, false, true, dispatcher);
               return Unit.INSTANCE;
            }
            case 5: {
               // The action number picks a browser menu command from 11 to 16; any other number
               // does nothing and still returns Unit.
               int action = ((Number) arg).intValue();
               BrowserFragment fragment = (BrowserFragment) this.source;
               Activity activity = (Activity) this.target;
               Integer tabCount = null;
               Object newTabCount = null;
               if (action == 11) {
                  BrowserBinding binding = fragment.binding;
                  // If the fragment has no binding, String.valueOf receives null and the shared
                  // text becomes the word null.
                  String text = String.valueOf(binding != null ? ((AppCompatEditText) binding.addressBar.urlField).getText() : null);
                  Intrinsics.checkNotNullParameter(activity, "activity");
                  Intent intent = new Intent("android.intent.action.SEND");
                  intent.setType("text/plain");
                  intent.putExtra("android.intent.extra.SUBJECT", activity.getString(2132017204));
                  intent.setFlags(402653184);
                  intent.putExtra("android.intent.extra.TEXT", text);
                  activity.startActivity(Intent.createChooser(intent, "Choose one"));
               } else if (action == 12) {
                  BrowserBinding binding = fragment.binding;
                  // Copies only when the address bar text is non-null, and the text is read from
                  // the binding again each time it is needed.
                  if ((binding != null ? ((AppCompatEditText) binding.addressBar.urlField).getText() : null) != null) {
                     BrowserBinding currentBinding = fragment.binding;
                     String text = String.valueOf(currentBinding != null ? ((AppCompatEditText) currentBinding.addressBar.urlField).getText() : null);
                     Intrinsics.checkNotNullParameter(activity, "context");
                     try {
                        Object systemService = activity.getSystemService("clipboard");
                        ClipboardManager manager;
                        if (systemService instanceof ClipboardManager) {
                           manager = (ClipboardManager) systemService;
                        } else {
                           manager = null;
                        }
                        ClipData data = ClipData.newPlainText("label", text);
                        if (manager != null) {
                           manager.setPrimaryClip(data);
                        }
                     } catch (Exception e) {
                        // copying to the clipboard is best effort
                     }
                     // The toast and the saved copiedTextSaved preference happen even when the
                     // clipboard write failed or no ClipboardManager was found.
                     Toast.makeText(activity, fragment.getString(2132017286), 0).show();
                     AppPrefs preferences = fragment.getPreferences();
                     BrowserBinding savedBinding = fragment.binding;
                     preferences.setString("copiedTextSaved",
                           String.valueOf(savedBinding != null ? ((AppCompatEditText) savedBinding.addressBar.urlField).getText() : null));
                  }
               } else if (action == 13) {
                  fragment.getViewModel().reloadTabs();
                  SharedPreferences prefs = fragment.getPreferences().prefs;
                  Integer storedTabs;
                  if (prefs != null) {
                     // num_of_tabs defaults to 0 and a stored 0 is treated as 1, so the new count
                     // is at least 2: stored 0 gives 2, stored 3 gives 4.
                     storedTabs = prefs.getInt("num_of_tabs", 0);
                  } else {
                     storedTabs = null;
                  }
                  if (storedTabs != null && storedTabs.intValue() == 0) {
                     storedTabs = 1;
                  }
                  if (storedTabs != null) {
                     tabCount = storedTabs.intValue() + 1;
                     newTabCount = tabCount;
                  }
                  // Without SharedPreferences, storedTabs stays null and neither the preference
                  // nor suggestionsLiveData is updated, but the browser is still closed below.
                  if (newTabCount != null) {
                     fragment.getPreferences().setInt(tabCount, "num_of_tabs");
                     fragment.getViewModel().suggestionsLiveData.g(newTabCount);
                  }
                  fragment.closeBrowser(true);
               } else if (action == 14) {
                  BrowserBinding binding = fragment.binding;
                  // A host is taken only from text that URLUtil accepts and new URL can parse;
                  // otherwise the bookmark gets an empty host.
                  boolean validUrl = URLUtil.isValidUrl(String.valueOf(binding != null
                        ? ((AppCompatEditText) binding.addressBar.urlField).getText() : null));
                  String fallbackHost = "";
                  String host;
                  if (validUrl) {
                     BrowserBinding urlBinding = fragment.binding;
                     try {
                        host = new URL(String.valueOf(urlBinding != null
                              ? ((AppCompatEditText) urlBinding.addressBar.urlField).getText() : null)).getHost();
                     } catch (MalformedURLException e) {
                        host = "";
                     }
                  } else {
                     host = "";
                  }
                  BrowserBinding bookmarkBinding = fragment.binding;
                  // The bookmark keeps the full address-bar text, the host and the current time in
                  // milliseconds.
                  Bookmark bookmark = new Bookmark(String.valueOf(bookmarkBinding != null
                        ? ((AppCompatEditText) bookmarkBinding.addressBar.urlField).getText() : null), host != null ? host : fallbackHost,
                        System.currentTimeMillis());
                  StatusRepository repository = fragment.getViewModel().repository;
                  // getClass() throws NullPointerException here if the view model has no
                  // repository, before any job is launched.
                  repository.getClass();
                  // The insert itself is done by kind 7 of this class, with the repository as
                  // target and the bookmark as source.
                  TaskExecutor.launch(repository, new ActionInvoker(7, repository, bookmark));
                  Toast.makeText(activity, fragment.getString(2132017219), 0).show();
               } else if (action == 15) {
                  // Actions 15 and 16 differ only in the screen name passed to openUrl; both show
                  // the footer, pause the web view and clear the view model flag.
                  fragment.getViewModel().openUrl("Bookmark");
                  fragment.getViewModel().footerLiveData.g(Boolean.TRUE);
                  fragment.pauseWebView();
                  fragment.getViewModel().setFlag(false);
               } else if (action == 16) {
                  fragment.getViewModel().openUrl("History");
                  fragment.getViewModel().footerLiveData.g(Boolean.TRUE);
                  fragment.pauseWebView();
                  fragment.getViewModel().setFlag(false);
               }
               return Unit.INSTANCE;
            }
            case 6: {
               // Runs only when arg is true; false leaves the selection and the downloads
               // untouched.
               if ((Boolean) arg) {
                  // Snapshot of the selected names, taken before selectedNames is cleared below;
                  // the loop matches against this copy.
                  ArrayList selected = new ArrayList(((InProgressFragment) this.target).selectedNames);
                  if (DownloadsFragment.selectionBarShown) {
                     ((InProgressFragment) this.target).getViewModel().filterLiveData.g(Boolean.TRUE);
                  }
                  ArrayList selectedCopy = new ArrayList<>(selected);
                  // Example: with 3 buckets in the adapter and 3 names selected, isReady becomes
                  // true; with 2 of 3 selected it is false, and only downloads whose base name is
                  // in the snapshot are cancelled.
                  int itemCount = ((InProgressFragment) this.target).adapter.buckets.size();
                  int selectedCount = selectedCopy.size();
                  int index = 0;
                  // everything selected: cancel all downloads
                  if (itemCount == selectedCount) {
                     ((InProgressFragment) this.target).isReady = true;
                     InProgressFragment.sInitialized = true;
                  } else {
                     ((InProgressFragment) this.target).isReady = false;
                     InProgressFragment.sInitialized = false;
                  }
                  ((InProgressFragment) this.target).adapter.setSelectionMode(false);
                  ((InProgressFragment) this.target).selectedNames.clear();
                  ((InProgressFragment) this.target).hideSelectionBar();
                  // Iterates over a copy of allDownloads because matching items are removed from
                  // the real list inside the loop.
                  ArrayList downloads = new ArrayList(((InProgressFragment) this.target).allDownloads);
                  int last = downloads.size() - 1;
                  // The loop runs index 0 through last inclusive; an empty copy gives last = -1
                  // and skips it.
                  if (last >= 0) {
                     while (true) {
                        VideoDownloadItems items = (VideoDownloadItems) downloads.get(index);
                        DownloadTask task = items.getTask();
                        NotificationManager manager = null;
                        TransferInfo info;
                        String fileName;
                        if (task != null && (info = task.info) != null) {
                           fileName = info.getFilename();
                        } else {
                           fileName = null;
                        }
                        String fallbackName = "";
                        String baseName;
                        if (fileName != null) {
                           // The base name drops the last extension: clip.mp4 gives clip, and a
                           // name with no dot is kept whole.
                           baseName = StringsKt.substringBeforeLast(fileName, ".", fileName);
                        } else {
                           baseName = null;
                        }
                        // Items without a task are never cancelled, even when isReady is true.
                        if ((((InProgressFragment) this.target).isReady || selectedCopy.contains(baseName)) && task != null) {
                           InProgressFragment inProgress = (InProgressFragment) this.target;
                           if (baseName != null) {
                              // When no base name could be found, the task is cancelled under the
                              // empty name.
                              fallbackName = baseName;
                           }
                           inProgress.cancelDownload(task, items, fallbackName, 200L);
                           inProgress.allDownloads.remove(items);
                        }
                        Context context = (Activity) this.source;
                        Intrinsics.checkNotNullParameter(context, "context");
                        try {
                           // API 26 and later use the typed getSystemService; older levels look
                           // the service up by name and keep it only if it is a
                           // NotificationManager.
                           if (Build.VERSION.SDK_INT >= 26) {
                              manager = context.getSystemService(NotificationManager.class);
                           } else {
                              Object systemService = context.getSystemService("notification");
                              if (systemService instanceof NotificationManager) {
                                 manager = (NotificationManager) systemService;
                              }
                           }
                           if (manager != null) {
                              // The app's notifications are cleared on every pass of the loop,
                              // whether or not that item was cancelled.
                              manager.cancelAll();
                           }
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                        if (index == last) {
                           break;
                        }
                        index++;
                     }
                  }
               }
               return Unit.INSTANCE;
            }
            case 7: {
               Intrinsics.checkNotNullParameter((DispatchContext) arg, "p1");
               StatusSaverDatabase database = ((StatusRepository) this.target).database;
               Bookmark bookmark = (Bookmark) this.source;
               // Performs the bookmark insert that kind 5's action 14 schedules, through
               // dispatcher code 13.
               CallbackDispatcher dispatcher = new CallbackDispatcher(13, database, bookmark);
               QueryRunner.execute(database.database, false, true, dispatcher);
               return Unit.INSTANCE;
            }
            case 8: {
               Intrinsics.checkNotNullParameter((DispatchContext) arg, "p1");
               StatusRepository repository = (StatusRepository) this.target;
               StatusSaverDatabase database = repository.database;
               History history = (History) this.source;
               String hostUrl = history.getHostUrl();
               Intrinsics.checkNotNullParameter(hostUrl, "url");
               HistoryAction existsAction = new HistoryAction(hostUrl, 1);
               boolean exists = (Boolean) QueryRunner.execute(database.database, true, false, existsAction);
               String countUrl = history.getHostUrl();
               StatusSaverDatabase historyDatabase = repository.database;
               Intrinsics.checkNotNullParameter(countUrl, "url");
               HistoryAction countAction = new HistoryAction(countUrl, 5);
               RoomDatabase sqlDatabase = historyDatabase.database;
               int count = ((Number) QueryRunner.execute(sqlDatabase, true, false, countAction)).intValue();
               // Visits are one more than the stored count, with 0 counted as 1: count 0 gives 2,
               // count 4 gives 5.
               int visits = (count == 0 ? 1 : count) + 1;
               // An existing row gets the new visit count and this entry's timestamp; otherwise a
               // new History row with id 0 is inserted through dispatcher code 14.
               if (exists) {
                  long timeStamp = history.getTimeStamp();
                  String historyUrl = history.getHostUrl();
                  Intrinsics.checkNotNullParameter(historyUrl, "historyUrl");
                  QueryRunner.execute(sqlDatabase, false, true, new HistoryVisitUpdate(visits, timeStamp, historyUrl));
               } else {
                  History newHistory = new History(0, history.getTabHostName(), history.getHostUrl(), history.getTimeStamp(), visits);
                  QueryRunner.execute(sqlDatabase, false, true, new CallbackDispatcher(14, historyDatabase, newHistory));
               }
               return Unit.INSTANCE;
            }
            case 9: {
               Intrinsics.checkNotNullParameter((DispatchContext) arg, "p1");
               StatusRepository repository = (StatusRepository) this.target;
               // The tab id comes from the current NewTabs row and is set on the TabsHistory
               // before the check, so an inserted row carries it; the update path keys on the
               // entry's own id instead.
               int tabId = repository.database.loadNewTabs().getTabId();
               TabsHistory tabsHistory = (TabsHistory) this.source;
               tabsHistory.setTabId(tabId);
               String hostUrl = tabsHistory.getHostUrl();
               StatusSaverDatabase database = repository.database;
               Intrinsics.checkNotNullParameter(hostUrl, "url");
               HistoryAction existsAction = new HistoryAction(hostUrl, 3);
               RoomDatabase sqlDatabase = database.database;
               if ((Boolean) QueryRunner.execute(sqlDatabase, true, false, existsAction)) {
                  long timeStamp = tabsHistory.getTimeStamp();
                  int id = tabsHistory.getId();
                  QueryRunner.execute(sqlDatabase, false, true, new TabsTimestampUpdate(timeStamp, id));
               } else {
                  QueryRunner.execute(sqlDatabase, false, true, new CallbackDispatcher(17, database, tabsHistory));
               }
               return Unit.INSTANCE;
            }
            case 10: {
               DispatchContext context = (DispatchContext) arg;
               Intrinsics.checkNotNullParameter(context, "p1");
               // Room's invalidation tracker gives LiveData that re-runs the DownloadQueries
               // callable whenever the Bookmark table changes; false means the query is not run
               // inside a transaction.
               LiveData flow = ((StatusRepository) this.target).database.database.getInvalidationTracker()
                     .createLiveData(new String[]{"Bookmark"}, false, new DownloadQueries(18));
               // The watched LiveData and the observer from source go to TaskExecutor.dispatch on
               // the given context.
               TaskExecutor.dispatch(context, new CallbackDispatcher(28, (BookmarkListObserver) this.source, flow));
               return Unit.INSTANCE;
            }
            case 11: {
               DispatchContext context = (DispatchContext) arg;
               Intrinsics.checkNotNullParameter(context, "p1");
               // Same pattern as kind 10 for the History table; kinds 12 to 16 repeat it for other
               // tables with ActionForwarder codes 0 to 4.
               LiveData flow = ((StatusRepository) this.target).database.database.getInvalidationTracker()
                     .createLiveData(new String[]{"History"}, false, new DownloadQueries(13));
               TaskExecutor.dispatch(context, new CallbackDispatcher(29, (Function1) this.source, flow));
               return Unit.INSTANCE;
            }
            case 12: {
               DispatchContext context = (DispatchContext) arg;
               Intrinsics.checkNotNullParameter(context, "p1");
               // Kinds 12, 14 and 16 all watch VideoDetailsBucket but run different queries, codes
               // 19, 20 and 22, and feed different forwarders.
               LiveData flow = ((StatusRepository) this.target).database.database.getInvalidationTracker()
                     .createLiveData(new String[]{"VideoDetailsBucket"}, false, new DownloadQueries(19));
               TaskExecutor.dispatch(context, new ActionForwarder(0, (CallbackDispatcher) this.source, flow));
               return Unit.INSTANCE;
            }
            case 13: {
               DispatchContext context = (DispatchContext) arg;
               Intrinsics.checkNotNullParameter(context, "p1");
               LiveData flow = ((StatusRepository) this.target).database.database.getInvalidationTracker()
                     .createLiveData(new String[]{"NewTabs"}, false, new DownloadQueries(23));
               TaskExecutor.dispatch(context, new ActionForwarder(1, (Function1) this.source, flow));
               return Unit.INSTANCE;
            }
            case 14: {
               DispatchContext context = (DispatchContext) arg;
               Intrinsics.checkNotNullParameter(context, "p1");
               LiveData flow = ((StatusRepository) this.target).database.database.getInvalidationTracker()
                     .createLiveData(new String[]{"VideoDetailsBucket"}, false, new DownloadQueries(20));
               TaskExecutor.dispatch(context, new ActionForwarder(2, (Function1) this.source, flow));
               return Unit.INSTANCE;
            }
            case 15: {
               DispatchContext context = (DispatchContext) arg;
               Intrinsics.checkNotNullParameter(context, "p1");
               LiveData flow = ((StatusRepository) this.target).database.database.getInvalidationTracker()
                     .createLiveData(new String[]{"InProgressDownloadBucket"}, false, new DownloadQueries(16));
               TaskExecutor.dispatch(context, new ActionForwarder(3, (ActionInvoker) this.source, flow));
               return Unit.INSTANCE;
            }
            case 16: {
               DispatchContext context = (DispatchContext) arg;
               Intrinsics.checkNotNullParameter(context, "p1");
               LiveData flow = ((StatusRepository) this.target).database.database.getInvalidationTracker()
                     .createLiveData(new String[]{"VideoDetailsBucket"}, false, new DownloadQueries(22));
               TaskExecutor.dispatch(context, new ActionForwarder(4, (CallbackDispatcher) this.source, flow));
               return Unit.INSTANCE;
            }
            case 17: {
               DispatchContext context = (DispatchContext) arg;
               Intrinsics.checkNotNullParameter(context, "p1");
               // Kind 17 reads NewTabs once rather than watching it, and dispatches that single
               // result.
               NewTabs tabs = ((StatusRepository) this.target).database.loadNewTabs();
               TaskExecutor.dispatch(context, new ActionForwarder(5, (Function1) this.source, tabs));
               return Unit.INSTANCE;
            }
            default: {
               // Any kind outside 0 to 17 lands here and stores target's VideoDetailsBucket
               // through the repository in source.
               Intrinsics.checkNotNullParameter((DispatchContext) arg, "p1");
               VideoDetailsBucket details = (VideoDetailsBucket) this.target;
               // Only an explicit TRUE batch flag counts; null or FALSE takes the single-video
               // path at the end.
               boolean isBatch = Intrinsics.areEqual(details.getBatch(), Boolean.TRUE);
               StatusRepository repository = (StatusRepository) this.source;
               if (isBatch) {
                  Integer batchId = details.getBatchId();
                  if (batchId != null) {
                     int id = batchId.intValue();
                     StatusSaverDatabase database = repository.database;
                     DownloadBucketAction existsAction = new DownloadBucketAction(id, 5);
                     // When the batch row already exists, only its count is raised and a
                     // BatchDetailsBucket is added; the details row is not inserted again.
                     if ((Boolean) QueryRunner.execute(database.database, true, false, existsAction)) {
                        Integer countBatchId = details.getBatchId();
                        StatusSaverDatabase batchDatabase = repository.database;
                        int count;
                        if (countBatchId != null) {
                           int countId = countBatchId.intValue();
                           DownloadBucketAction countAction = new DownloadBucketAction(countId, 6);
                           count = ((Number) QueryRunner.execute(batchDatabase.database, true, false, countAction)).intValue();
                        } else {
                           count = 0;
                        }
                        // Example: a stored count of 2 is written back as 3.
                        int newCount = count + 1;
                        Integer updateBatchId = details.getBatchId();
                        if (updateBatchId != null) {
                           int updateId = updateBatchId.intValue();
                           VideoBatchCountUpdate update = new VideoBatchCountUpdate(newCount, updateId);
                           QueryRunner.execute(batchDatabase.database, false, true, update);
                        }
                        Integer bucketBatchId;
                        // The -1 fallback applies if getBatchId returns null on this later read.
                        BatchDetailsBucket bucket = new BatchDetailsBucket(details.getId(), details.getVideoPath(),
                              details.getVideoName(), details.getVideoSize(), false, false,
                              (bucketBatchId = details.getBatchId()) != null ? bucketBatchId.intValue() : -1);
                        CallbackDispatcher dispatcher = new CallbackDispatcher(10, batchDatabase, bucket);
                        QueryRunner.execute(batchDatabase.database, false, true, dispatcher);
                        return Unit.INSTANCE;
                     }
                  }
                  // Reached for a new batch or for a batch flag with no batch id: the details row
                  // is inserted first, then its BatchDetailsBucket, with batch id 1 when none is
                  // set.
                  StatusSaverDatabase database = repository.database;
                  CallbackDispatcher dispatcher = new CallbackDispatcher(8, database, details);
                  QueryRunner.execute(database.database, false, true, dispatcher);
                  Integer bucketBatchId;
                  BatchDetailsBucket bucket = new BatchDetailsBucket(details.getId(), details.getVideoPath(),
                        details.getVideoName(), details.getVideoSize(), false, false,
                        (bucketBatchId = details.getBatchId()) != null ? bucketBatchId.intValue() : 1);
                  StatusSaverDatabase batchDatabase = repository.database;
                  CallbackDispatcher batchDispatcher = new CallbackDispatcher(10, batchDatabase, bucket);
                  QueryRunner.execute(batchDatabase.database, false, true, batchDispatcher);
               } else {
                  // A non-batch video gets only its details row.
                  StatusSaverDatabase database = repository.database;
                  CallbackDispatcher dispatcher = new CallbackDispatcher(8, database, details);
                  QueryRunner.execute(database.database, false, true, dispatcher);
               }
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally, and the throw keyword here gives the method a
         // complete exit path.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Suits kinds 0 to 4, which read a HomeViewModel from source; kind comes last here, unlike in
    * the other constructor.
    */
   public ActionInvoker(HomeViewModel viewModel, Object target, int kind) {
      this.kind = kind;
      this.source = viewModel;
      this.target = target;
   }

   // rethrows any throwable, checked or not, unchanged
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
