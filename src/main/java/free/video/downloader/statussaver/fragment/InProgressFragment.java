/*
 * Lists in-progress downloads and controls them: it starts the download service for a bucket,
 * stops, resumes or cancels running tasks, tracks a multi-selection, and shows a custom snackbar
 * when a download finishes. onCreateView builds the binding by hand, and onViewCreated attaches
 * the adapter and observes a Room invalidation LiveData on the DownloadBucket table plus several
 * HomeViewModel LiveData streams, all tied to the view lifecycle. Between onStart and onStop the
 * fragment is registered on the default EventBus, and receiveAllDownList refills allDownloads,
 * which the stop, resume and cancel-all methods iterate. Per-download metadata such as the post
 * link, domain and flags is kept in AppPrefs under keys built from an id or file name plus a fixed
 * suffix. isReady makes confirmCancelAll act once until one of the resume methods clears it.
 */
package free.video.downloader.statussaver.fragment;

import app.ads.AppPrefs;
import app.ads.BackgroundTask;
import app.ads.ClickHandler;
import app.ads.MultiActionClickListener;

import app.dispatch2.ActionInvoker;
import app.dispatch2.DownloadStateConsumer;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;

import support.DeferredRunnable;
import app.dispatch3.TaskRunnable;

import app.db.query.DownloadQueries;
import app.db.query.PreferencesInitializer;

import app.download.ui.InProgressAdapter;

import app.gallery.FragmentActivityProvider;

import app.navigation.ViewModelFactoryLambda;

import app.ui.actions.CancelDelayedRunnable;
import app.ui.actions.InProgressCallbacks;
import app.ui.actions.InProgressRunnable;
import app.ui.actions.MarkAsSavedCoroutine;
import app.ui.actions.MarkAsUnsavedCoroutine;
import app.ui.actions.ResolveTaskNameCoroutine;
import app.ui.actions.SaveDownloadIdContinuation;
import app.ui.actions.TaskFileNameCoroutine;
import app.ui.actions.UiActionHandler;

import app.download.DownloadListener;
import app.download.DownloadTask;

import app.download.TransferInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.ads.AppUtils;





import app.tasks.TaskExecutor;

import status.StatusRepository;

import kotlinx.coroutines.Dispatchers;

import strings.PathJoiner;

import app.binding.InProgressBinding;

import android.app.Activity;
import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.snackbar.Snackbar;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.model.DownloadBucket;
import free.video.downloader.statussaver.model.InProgressDownloadBucket;
import free.video.downloader.statussaver.model.SaveVideoDataAfterCompletion;
import free.video.downloader.statussaver.model.ShowSnackBarAfterCompletion;
import free.video.downloader.statussaver.model.VideoDownloadItemRemove;
import free.video.downloader.statussaver.model.VideoDownloadItems;
import free.video.downloader.statussaver.services.AdvanceDownloaderService;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.text.StringsKt;

public final class InProgressFragment extends Fragment {
    public static boolean sInitialized;
    /**
     * Null until onCreateView assigns it; every use below checks for null first, so calls made
     * without a view only skip the UI changes.
     */
    public InProgressBinding binding;
    public long lastSyncTime;
    /**
     * Latest full download list from the EventBus, replaced in place by receiveAllDownList;
     * stopTaskFor, resumeTaskFor, cancelAllTasks and resumeStoppedTasks all walk it.
     */
    public final ArrayList allDownloads;
    /**
     * Positions given to updateSelection index into this list, and its size is compared with
     * selectedNames to decide whether everything is selected.
     */
    public ArrayList inProgressItems;
    /**
     * Video names of the selected rows; deselection removes the first equal name, so two rows with
     * the same name share one entry's fate.
     */
    public final ArrayList selectedNames;
    /**
     * Name of the last file a completion snackbar was handled for; it starts as "", so a first
     * event whose file name is null (mapped to "") is ignored.
     */
    public String lastFilename;
    /**
     * Built on first use by getPreferences with Kotlin's default synchronized lazy mode.
     */
    public final Lazy preferencesLazy;
    /**
     * Uses LazyThreadSafetyMode.NONE, so it must only be first read from one thread, which here is
     * the main thread through lifecycle callbacks.
     */
    public final Lazy viewModelLazy;
    public String pendingTitle;
    public boolean isDismissing;
    /**
     * Set true by confirmCancelAll before cancelling and reset to false by resumeTaskFor and
     * resumeStoppedTasks, so repeated cancel-all requests have no effect until a resume.
     */
    public boolean isReady;
    public final InProgressAdapter adapter;
    public final int refreshDelayMs;
    /**
     * onPause clears every pending callback and message on this handler.
     */
    public final Handler mainHandler;

    public InProgressFragment() {
        // The adapter's selection and bucket lists are created here, before the adapter is shared,
        // so the empty-state checks can read buckets.size() at once.
        InProgressAdapter inProgressAdapter = new InProgressAdapter();
        inProgressAdapter.selectedPositions = new ArrayList<>();
        inProgressAdapter.buckets = new ArrayList<>();
        this.adapter = inProgressAdapter;
        this.allDownloads = new ArrayList<>();
        this.selectedNames = new ArrayList<>();
        this.inProgressItems = new ArrayList<InProgressDownloadBucket>();
        this.lastFilename = "";
        this.pendingTitle = "";
        this.refreshDelayMs = 500;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.preferencesLazy = LazyKt.lazy(new PreferencesInitializer(this, 17));
        FragmentActivityProvider fragmentActivityProvider = new FragmentActivityProvider(this, 11);
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(
                22, this, fragmentActivityProvider));
    }

    /**
     * Records batch membership, resolves the download folder from the saved "downloadLocation"
     * preference, and starts AdvanceDownloaderService with a target folder that depends on the
     * video type.
     */
    public final void startDownload(DownloadBucket bucket) {
        // Only a bucket whose batch flag is exactly Boolean.TRUE and that has a batch id is
        // recorded; the key is "batch" plus the bucket id, so bucket 7 uses "batch7".
        if (Intrinsics.areEqual(bucket.getBatch(), Boolean.TRUE) && bucket.getBatchId() != null) {
            AppPrefs prefs = getPreferences();
            prefs.setInt(bucket.getBatchId(),
                    "batch" + bucket.getId());
        }
        // Above API 29 an empty or missing location falls back to a fixed folder inside the public
        // Downloads directory; at 29 and below it falls back to a folder at the external storage
        // root. A non-empty saved location is used as given.
        File downloadDirectory;
        if (Build.VERSION.SDK_INT > 29) {
            SharedPreferences prefs = getPreferences().prefs;
            // A missing SharedPreferences gives null here, which is turned into "" below so the
            // fallback folder is used.
            String downloadLocation = prefs != null ? prefs.getString(
                    "downloadLocation", "") : null;
            if (downloadLocation == null) {
                downloadLocation = "";
            }
            if (downloadLocation.length() <= 0 || downloadLocation.equals("")) {
                File publicDownloads = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS);
                downloadDirectory = new File(publicDownloads, "Story Downloader");
            } else {
                downloadDirectory = new File(downloadLocation);
            }
            // The boolean result of mkdirs is not checked; if creation fails, the service still
            // receives the path.
            if (!downloadDirectory.exists()) {
                downloadDirectory.mkdirs();
            }
        } else {
            SharedPreferences prefs = getPreferences().prefs;
            String downloadLocation = prefs != null ? prefs.getString(
                    "downloadLocation", "") : null;
            if (downloadLocation == null) {
                downloadLocation = "";
            }
            if (downloadLocation.length() <= 0 || downloadLocation.equals("")) {
                String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                File folder = new File(basePath + File.separator + "Story Downloader");
                downloadDirectory = folder;
            } else {
                downloadDirectory = new File(downloadLocation);
            }
            if (!downloadDirectory.exists()) {
                downloadDirectory.mkdirs();
            }
        }

        // Every type other than "MP4_TYPE_URL" is saved into an "Images" subfolder of the same
        // base folder, which is resolved again in this branch.
        if (!Intrinsics.areEqual(bucket.getVideoType(), "MP4_TYPE_URL")) {
            File imageDirectory;
            if (Build.VERSION.SDK_INT > 29) {
                SharedPreferences prefs = getPreferences().prefs;
                String downloadLocation = prefs != null ? prefs.getString(
                        "downloadLocation", "") : null;
                if (downloadLocation == null) {
                    downloadLocation = "";
                }
                if (downloadLocation.length() <= 0 || downloadLocation.equals("")) {
                    File publicDownloads = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS);
                    downloadDirectory = new File(publicDownloads, "Story Downloader");
                } else {
                    downloadDirectory = new File(downloadLocation);
                }
                if (!downloadDirectory.exists()) {
                    downloadDirectory.mkdirs();
                }
                imageDirectory = new File(downloadDirectory, "Images");
                if (!imageDirectory.exists()) {
                    imageDirectory.mkdirs();
                }
            } else {
                SharedPreferences prefs = getPreferences().prefs;
                String downloadLocation = prefs != null ? prefs.getString(
                        "downloadLocation", "") : null;
                if (downloadLocation == null) {
                    downloadLocation = "";
                }
                if (downloadLocation.length() <= 0 || downloadLocation.equals("")) {
                    String joined = PathJoiner.join(new StringBuilder()
                            .append(Environment.getExternalStorageDirectory().getAbsolutePath()), File.separator,
                            "Story Downloader/Images");
                    imageDirectory = new File(joined);
                } else {
                    // With a custom location, the image folder is that location plus "/Images",
                    // for example "/sdcard/Movies" gives "/sdcard/Movies/Images".
                    imageDirectory = new File(downloadLocation + "/Images");
                }
                if (!imageDirectory.exists()) {
                    imageDirectory.mkdirs();
                }
            }

            String sourcePath = bucket.getVideoPath();
            String targetPath = imageDirectory.getAbsolutePath();
            String fileName = bucket.getVideoName();
            int bucketId = bucket.getId();
            String type = bucket.getVideoType();
            String videoLink = bucket.getBrowserUrl();
            String domain = bucket.getVideoDomainName();
            Boolean isBatch = bucket.getBatch();
            Integer batchId = bucket.getBatchId();
            bucket.getStartTime();
            bucket.getVideoSize();
            bucket.getUrlCount();

            // The bucket's own video type is passed on and becomes the Intent action in
            // startDownloadService.
            startDownloadService(sourcePath, targetPath, fileName, bucketId, type,
                    videoLink, domain, isBatch, batchId);
        } else {
            String sourcePath = bucket.getVideoPath();
            String targetPath = downloadDirectory.getAbsolutePath();
            String fileName = bucket.getVideoName();
            int bucketId = bucket.getId();
            String videoLink = bucket.getBrowserUrl();
            String domain = bucket.getVideoDomainName();
            Boolean isBatch = bucket.getBatch();
            Integer batchId = bucket.getBatchId();
            bucket.getStartTime();
            bucket.getVideoSize();
            bucket.getUrlCount();

            // MP4 URL buckets are sent with the action "mp4Type" instead of their stored type and
            // go into the base folder, not the Images subfolder.
            String type = "mp4Type";
            startDownloadService(sourcePath, targetPath, fileName, bucketId, type,
                    videoLink, domain, isBatch, batchId);
        }

        // Posting through the view runs InProgressRunnable mode 3 after the current UI work; with
        // no view, nothing is posted.
        View view = getView();
        if (view != null) {
            view.post(new InProgressRunnable(this, 3));
        }
    }

    /**
     * Adds or removes the name at the given position, then shows or hides the selection card and
     * reports on allSelectedLiveData whether every row is selected.
     */
    public final void updateSelection(int position, boolean isSelected) {
        // An empty list or a position outside it leaves selectedNames unchanged, but the bar and
        // all-selected state below are still updated.
        if (!inProgressItems.isEmpty() && position >= 0 && position < inProgressItems.size()) {
            if (isSelected) {
                selectedNames.add(String.valueOf(((InProgressDownloadBucket) inProgressItems.get(
                        position)).getVideoName()));
            } else {
                String itemName = ((InProgressDownloadBucket) inProgressItems.get(
                        position)).getVideoName();
                selectedNames.remove(itemName);
            }
        }

        if (selectedNames.size() > 0) {
            InProgressBinding binding = this.binding;
            if (binding != null) {
                CardView cardView = (CardView) binding.cardView;
                cardView.setVisibility(View.VISIBLE);
            }
            binding = this.binding;
            if (binding != null) {
                RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                // The bottom padding of 100 pixels keeps the last row from sitting under the
                // selection card; hideSelectionBar sets it back to 0.
                recyclerView.setPadding(0, 0, 0, 100);
            }
            // Flags whether every item is selected
            if (selectedNames.size() == inProgressItems.size()) {
                // Sizes are compared, so with 3 items and 3 selected names TRUE is posted, and
                // with 2 of 3 FALSE.
                getViewModel().allSelectedLiveData.g(Boolean.TRUE);
            } else {
                getViewModel().allSelectedLiveData.g(Boolean.FALSE);
            }
        } else {
            // No selection left means the card is hidden and the recycler padding reset.
            getViewModel().allSelectedLiveData.g(Boolean.FALSE);
            hideSelectionBar();
        }
    }

    /**
     * Runs InProgressRunnable mode 2 after 500 ms on a fresh main-looper Handler rather than
     * mainHandler, so onPause does not remove it.
     */
    public final void refreshLater() {
        Looper mainLooper = Looper.getMainLooper();
        Handler mainHandler = new Handler(mainLooper);
        mainHandler.postDelayed(new InProgressRunnable(this, 2), 500L);
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModelLazy.getValue();
    }

    /**
     * checkNotNullExpressionValue throws a NullPointerException if the lazy initializer produced
     * null, so callers can use the result directly.
     */
    public final AppPrefs getPreferences() {
        AppPrefs value = (AppPrefs) this.preferencesLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return value;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching to the container; the fragment manager attaches
        // the returned root.
        View inflatedView = inflater.inflate(R.layout.fragment_in_progress, container, false);
        // position always holds the id currently being looked up, so when a lookup fails the
        // exception below names the first missing child.
        int position = 2131362014;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflatedView, position);
        if (cardView != null) {
            position = 2131362169;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflatedView, position);
            if (recyclerView != null) {
                position = 2131362434;
                // The image view must exist for the layout to be accepted, though it is not passed
                // into the binding.
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, position);
                if (appCompatImageView != null) {
                    position = 2131362934;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflatedView, position);
                    if (relativeLayout != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflatedView;
                        // The root must be a ConstraintLayout; the binding keeps the root, card,
                        // recycler and empty-state layout.
                        this.binding = new InProgressBinding(constraintLayout, cardView, recyclerView, relativeLayout, 9);
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached only when one of the four required children is absent; the resource name of that
        // id is put into the message.
        String missingResourceName = inflatedView.getResources().getResourceName(position);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public final void onPause() {
        // A null token removes every callback and message queued on mainHandler, so none of them
        // runs while the fragment is paused.
        mainHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public final void onStart() {
        EventBus eventBus;

        super.onStart();
        // Registration here and unregistration in onStop keep the pair balanced, so the MAIN-mode
        // subscribers below only receive events while the fragment is started and the fragment is
        // never registered twice.
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public final void onStop() {
        EventBus eventBus;

        super.onStop();
        eventBus = EventBus.getDefault();
        eventBus.unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        InProgressBinding binding = this.binding;
        RecyclerView recyclerView = null;
        if (binding != null) {
            recyclerView = (RecyclerView) binding.recyclerView;
        }

        if (recyclerView != null) {
            // A grid with a span count of 1 lays the items out as a single vertical column.
            RecyclerView.LayoutManager manager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(manager);
        }

        InProgressAdapter adapterInstance = this.adapter;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapterInstance);
        }

        // The empty state follows the adapter's buckets, not
        // allDownloads.
        if (adapterInstance.buckets.size() == 0) {
            // This sets the initial empty state; receiveAllDownList repeats the same check when
            // new lists arrive.
            binding = this.binding;
            if (binding != null) {
                ((RelativeLayout) binding.emptyLayout).setVisibility(View.VISIBLE);
            }
        } else {
            binding = this.binding;
            if (binding != null) {
                ((RelativeLayout) binding.emptyLayout).setVisibility(View.GONE);
            }
        }

        // Each of the following observers is bound to the view lifecycle owner, so they stop
        // receiving values when the view is destroyed and are added again if the view is
        // recreated. The Room invalidation LiveData re-runs its query whenever the DownloadBucket
        // table changes and hands each result to DownloadStateConsumer mode 1 on the view model.
        HomeViewModel viewModel = getViewModel();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
        // Observes changes to the DownloadBucket table
        LiveData bucketLiveData = viewModel.repository.database.database.getInvalidationTracker().createLiveData(
                new String[]{"DownloadBucket"}, false, new DownloadQueries(11));
        DownloadStateConsumer stateConsumer = new DownloadStateConsumer(viewModel, 1);
        bucketLiveData.observe(lifecycleOwner, new ObserverFunctionWrapper(0, stateConsumer));

        HomeViewModel loadViewModel = getViewModel();
        LifecycleOwner loadOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(loadOwner, "getViewLifecycleOwner(...)");
        // The invoker holding the view lifecycle owner and view model is wrapped in a second
        // invoker that holds the repository, and that wrapper is run through TaskExecutor against
        // the repository.
        ActionInvoker invoker = new ActionInvoker(1, loadOwner, loadViewModel);
        StatusRepository repository = loadViewModel.repository;
        TaskExecutor.execute(repository, new ActionInvoker(15, repository, invoker));

        HomeViewModel progressViewModel = getViewModel();
        LifecycleOwner progressOwner = getViewLifecycleOwner();
        // The progress, close, tabs, icon, color and path streams each get their own
        // InProgressCallbacks mode, 2, 3, 4, 5, 6 and 0, all wrapped with ObserverFunctionWrapper
        // mode 8.
        InProgressCallbacks progressCallback = new InProgressCallbacks(this, 2);
        progressViewModel.progressLiveData.observe(progressOwner, new ObserverFunctionWrapper(
                8, progressCallback));

        HomeViewModel closeViewModel = getViewModel();
        LifecycleOwner closeOwner = getViewLifecycleOwner();
        InProgressCallbacks closeCallback = new InProgressCallbacks(this, 3);
        closeViewModel.closeLiveData.observe(closeOwner, new ObserverFunctionWrapper(
                8, closeCallback));

        HomeViewModel tabsViewModel = getViewModel();
        LifecycleOwner tabsOwner = getViewLifecycleOwner();
        InProgressCallbacks tabsCallback = new InProgressCallbacks(this, 4);
        tabsViewModel.tabsLiveData.observe(tabsOwner, new ObserverFunctionWrapper(8, tabsCallback));

        HomeViewModel iconViewModel = getViewModel();
        LifecycleOwner iconOwner = getViewLifecycleOwner();
        InProgressCallbacks iconCallback = new InProgressCallbacks(this, 5);
        iconViewModel.iconLiveData.observe(iconOwner, new ObserverFunctionWrapper(
                8, iconCallback));

        HomeViewModel colorViewModel = getViewModel();
        LifecycleOwner colorOwner = getViewLifecycleOwner();
        InProgressCallbacks colorCallback = new InProgressCallbacks(this, 6);
        colorViewModel.colorLiveData.observe(colorOwner, new ObserverFunctionWrapper(
                8, colorCallback));

        HomeViewModel pathViewModel = getViewModel();
        LifecycleOwner pathOwner = getViewLifecycleOwner();
        InProgressCallbacks pathCallback = new InProgressCallbacks(this, 0);
        pathViewModel.pathLiveData.observe(pathOwner, new ObserverFunctionWrapper(
                8, pathCallback));

        binding = this.binding;
        if (binding != null) {
            CardView cardView = (CardView) binding.cardView;
            // The card's click handler receives both the root view and this fragment.
            ClickHandler handler = new ClickHandler(23, view, this);
            cardView.setOnClickListener(handler);
        }
    }

    /**
     * Stops one download and clears its state: the task is stopped, the service's static cancel
     * callback gets the item id, a background coroutine saves the id, preference entries tied to
     * the task are set or removed, and CancelDelayedRunnable mode 0 runs after delayMillis.
     */
    public final void cancelDownload(DownloadTask task, VideoDownloadItems item, String action, Long delayMillis) {
        if (task != null) {
            task.stop();
        }

        if (AdvanceDownloaderService.cancelCallback != null) {
            // The callback is a static field on the service and is only invoked while it is set.
            AdvanceDownloaderService.cancelCallback.invoke(item.getId());
        }

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // Launched on the IO dispatcher within the fragment's lifecycle scope, so the save is
        // cancelled if the fragment is destroyed before it finishes.
        CoroutineBuilders.launch(scope, ioDispatcher, new SaveDownloadIdContinuation(this,
                item, action, null), 2);

        AppPrefs prefs = getPreferences();
        StringBuilder sb = new StringBuilder();
        TransferInfo info;
        String fileName = null;
        if (task != null && (info = task.info) != null) {
            fileName = info.getFilename();
        }
        // The flag key is the task's file name plus "net", for example "clip.mp4net"; with no task
        // or no transfer info, StringBuilder appends "null" and the key becomes "nullnet".
        prefs.setBoolean(sb.append(fileName).append("net").toString(), true);

        SharedPreferences sharedPrefs = getPreferences().prefs;
        if (sharedPrefs != null) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            if (editor != null) {
                // The entry keyed by the task id as text is removed; without a task,
                // String.valueOf gives "null" and that key is removed instead.
                SharedPreferences.Editor removed = editor.remove(String.valueOf(task != null ? task.id : null));
                if (removed != null) {
                    removed.apply();
                }
            }
        }

        // Uses the same "post_link" suffix as the key startDownloadService writes after the
        // notification id.
        getPreferences().remove2(new StringBuilder().append(task != null ? task.id : null).append("post_link").toString());

        Handler handler = new Handler(Looper.getMainLooper());
        // delayMillis is unboxed here, so a null delay throws a NullPointerException after the
        // steps above have already run.
        handler.postDelayed(new CancelDelayedRunnable(0, this, task), delayMillis.longValue());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveAllDownList(ArrayList<VideoDownloadItems> event) {
        Intrinsics.checkNotNullParameter(event, "event");
        allDownloads.clear();
        allDownloads.addAll(event);

        // As in onViewCreated, the empty layout depends on the adapter's buckets, which this
        // handler does not change.
        if (adapter.buckets.size() == 0) {
            InProgressBinding binding = this.binding;
            if (binding != null) {
                ((RelativeLayout) binding.emptyLayout).setVisibility(View.VISIBLE);
            }
        } else {
            InProgressBinding binding = this.binding;
            if (binding != null) {
                ((RelativeLayout) binding.emptyLayout).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reverses the visible state that updateSelection sets: the card is hidden and the recycler's
     * bottom padding goes back to 0.
     */
    public final void hideSelectionBar() {
        InProgressBinding binding = this.binding;
        if (binding != null) {
            CardView cardView = (CardView) binding.cardView;
            if (cardView != null) {
                cardView.setVisibility(View.GONE);
            }
        }
        binding = this.binding;
        if (binding != null) {
            RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setPadding(0, 0, 0, 0);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void removeDownItem(VideoDownloadItemRemove event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateDownItem(VideoDownloadItems event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void showSnackBarAfterCompletion(ShowSnackBarAfterCompletion event) {
        Intrinsics.checkNotNullParameter(event, "event");
        String filename = event.getFilename();
        if (filename == null) {
            filename = "";
        }
        // An event for the same name as the last one handled does nothing; any new name is stored
        // before the checks below, even when no snackbar follows.
        if (!Intrinsics.areEqual(lastFilename, filename)) {
            lastFilename = filename;
            if (Intrinsics.areEqual(event.getType(), "MP4_TYPE_URL")) {
                // Case-sensitive checks: a name containing ".jpg" or starting with "temp", such as
                // "temp_1.mp4", gets neither a snackbar nor the delayed task.
                if (!StringsKt.contains(filename, ".jpg", false) && !StringsKt.startsWith(filename, "temp", false)) {
                    // Names that start with either of these two fixed prefixes skip the snackbar
                    // but still get the delayed task below.
                    if (!StringsKt.startsWith(filename, "Facebook", false) && !StringsKt.startsWith(filename, "Reddit", false)) {
                        View view = getView();
                        if (view != null) {
                            showSnackBar(view, filename, event.getFilePath(), event.getId());
                        }
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    // BackgroundTask mode 21 receives the file name and the whole event and runs
                    // 300 ms later on a fresh main Handler, outside mainHandler's queue.
                    handler.postDelayed(new BackgroundTask(this, filename, event, 21), 300L);
                    return;
                }
            } else {
                // Other types get ".mp4" appended to the title, so "abc" is shown as "abc.mp4";
                // showSnackBar returns early if the view is null.
                showSnackBar(getView(), filename.concat(".mp4"), event.getFilePath(), event.getId());
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void saveVideoDataAfterCompletion(SaveVideoDataAfterCompletion event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    /**
     * Only "MP4_TYPE_URL" downloads are matched; for other types nothing happens.
     */
    public final void stopTaskFor(String cleanedTitle, String downloadType) {
        if (Intrinsics.areEqual(downloadType, "MP4_TYPE_URL")) {
            for (Object item : allDownloads) {
                Intrinsics.checkNotNullExpressionValue(item, "next(...)");
                DownloadTask task = ((VideoDownloadItems) item).getTask();

                String fileName = null;
                if (task != null) {
                    TransferInfo info = task.info;
                    fileName = info != null ? info.getFilename() : null;
                }

                // The file name without its last extension is compared with the title, so
                // "clip.mp4" matches "clip", and a name without a dot is compared whole. fileName
                // is only non-null when task is, so the task is present for stop(). Every matching
                // task is stopped, not just the first.
                if (fileName != null && StringsKt.substringBeforeLast(fileName, ".", fileName).equals(cleanedTitle)) {
                    task.stop();
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // After each stop, MarkAsSavedCoroutine runs on the IO dispatcher in the
                    // fragment's lifecycle scope with the same title.
                    CoroutineBuilders.launch(scope, Dispatchers.getIO(), new MarkAsSavedCoroutine(this,
                            cleanedTitle, null), 2);
                }
            }
        }
    }

    public final void resumeTaskFor(String cleanedTitle, String downloadType) {
        // Clearing isReady lets a later confirmCancelAll run again.
        isReady = false;

        if (Intrinsics.areEqual(downloadType, "MP4_TYPE_URL")) {
            for (Object item : allDownloads) {
                Intrinsics.checkNotNullExpressionValue(item, "next(...)");
                DownloadTask task = ((VideoDownloadItems) item).getTask();

                String fileName = null;
                if (task != null) {
                    TransferInfo info = task.info;
                    fileName = info != null ? info.getFilename() : null;
                }

                // Uses the same extension-stripping match as stopTaskFor; the coroutine is
                // launched before resume but runs on IO, so the two can finish in either order.
                if (fileName != null && StringsKt.substringBeforeLast(fileName, ".", fileName).equals(cleanedTitle)) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    CoroutineBuilders.launch(scope, Dispatchers.getIO(), new MarkAsUnsavedCoroutine(this,
                            cleanedTitle, null), 2);

                    // The task resumes with the listener it already holds.
                    task.resume(task.listener);
                }
            }
        }
    }

    /**
     * Runs only when isReady is false: it sets the flag, cancels every MP4 task, then runs
     * UiActionHandler mode 1 through AppUtils.runWithPermission if the activity is alive and the
     * fragment is attached.
     */
    public final void confirmCancelAll() {
        if (!isReady) {
            isReady = true;
            cancelAllTasks();
            Activity activity = getActivity();

            if (activity != null && isAdded() && !isDetached()) {
                // Exceptions from the permission step are printed and swallowed; isReady stays
                // true and the tasks stay cancelled.
                try {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        AppUtils.runWithPermission(
                                activity,
                                new UiActionHandler(this, 1)
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Visits every element from index 0 to the last index inclusive; for each "MP4_TYPE_URL" item
     * it stops the task if there is one and launches TaskFileNameCoroutine on IO even when the
     * task is null.
     */
    public final void cancelAllTasks() {
        if (allDownloads.isEmpty()) {
            return;
        }
        int lastIndex = allDownloads.size() - 1;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                Object itemObj = allDownloads.get(index);
                Intrinsics.checkNotNullExpressionValue(itemObj, "get(...)");
                VideoDownloadItems item = (VideoDownloadItems) itemObj;

                if (Intrinsics.areEqual(item.getDownloadType(), "MP4_TYPE_URL")) {
                    DownloadTask task = item.getTask();
                    if (task != null) {
                        task.stop();
                    }

                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    CoroutineBuilders.launch(scope, Dispatchers.getIO(), new TaskFileNameCoroutine(this,
                            item, null), 2);
                }

                if (index == lastIndex) {
                    break;
                }
                index++;
            }
        }
    }

    /**
     * Clears isReady, then resumes every MP4 task whose first tag is neither "RUNNING" nor
     * "COMPLETED".
     */
    public final void resumeStoppedTasks() {
        isReady = false;

        if (allDownloads.isEmpty()) {
            return;
        }

        for (Object itemObj : allDownloads) {
            Intrinsics.checkNotNullExpressionValue(itemObj, "next(...)");
            VideoDownloadItems item = (VideoDownloadItems) itemObj;

            if (Intrinsics.areEqual(item.getDownloadType(), "MP4_TYPE_URL")
                    && item.getTask() != null) {

                DownloadTask task = item.getTask();
                if (task == null) return;

                // With null tags, String.valueOf gives "null", which matches neither state, so
                // such a task is resumed.
                String status = String.valueOf(task.tags != null ? task.tags.get(0) : null);

                if (!status.equals("RUNNING") && !status.equals("COMPLETED")) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    DownloadListener listener = null;
                    // ResolveTaskNameCoroutine runs on IO in the lifecycle scope, while the resume
                    // below happens immediately on the calling thread.
                    CoroutineBuilders.launch(scope, ioDispatcher, new ResolveTaskNameCoroutine(this,
                            item, null), 2);

                    DownloadTask currentTask = item.getTask();
                    if (currentTask != null) {
                        DownloadTask currentTask2 = item.getTask();
                        if (currentTask2 != null) {
                            listener = currentTask2.listener;
                        }
                        // The task is resumed with its own current listener, the same one read
                        // through item.getTask().
                        currentTask.resume(listener);
                    }
                }
            }
        }
    }

    /**
     * Builds a snackbar with a custom card view showing the title; a click on the card acts on the
     * file path and task id, and TaskRunnable mode 8 is posted with the title, path and animation
     * view.
     */
    public final void showSnackBar(View rootView, String title, String filePath, Integer taskId) {
        if (rootView == null) {
            return;
        }

        // Empty text with a 3000 ms custom duration; the text is supplied by the inflated layout
        // instead.
        Snackbar snackbar = Snackbar.make(rootView, "", 3000);
        int layoutId = R.layout.view_snackbar;

        // Inflated without a parent, so the layout's root layout parameters are not applied until
        // it is added to the snackbar layout.
        View snackView = getLayoutInflater().inflate(layoutId, null);
        Intrinsics.checkNotNullExpressionValue(snackView, "inflate(...)");

        View snackBarView = snackbar.getView();
        // A background color of 0 is fully transparent, so only the custom card shows.
        snackBarView.setBackgroundColor(0);

        // The snackbar's root view is cast to SnackbarLayout so the custom view can be inserted
        // and the default padding removed.
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackBarView;
        snackbarLayout.setPadding(0, 0, 0, 0);

        CardView cardView = (CardView) snackView.findViewById(2131362126);
        TextView titleText = (AppCompatTextView) snackView.findViewById(2131363136);
        AppCompatImageView animView = (AppCompatImageView) snackView.findViewById(R.id.anim_view);

        titleText.setText(title);
        snackbar.setAnimationMode(0);

        cardView.setOnClickListener(
                new MultiActionClickListener(this, filePath, taskId, 7));

        // Posted to the root view's queue, so it runs after the current frame, before or around
        // the snackbar appearing.
        rootView.post(new TaskRunnable(title, this, filePath, animView, 8));

        // Inserted at index 0, ahead of the snackbar's default content.
        snackbarLayout.addView(snackView, 0);
        snackbar.show();
    }

    /**
     * Stores the post link and domain under keys built from the notification id, then starts
     * AdvanceDownloaderService with the download details as Intent extras and the type as the
     * Intent action.
     */
    public final void startDownloadService(String videoPath, String saveDir, String videoName, int notificationId,
            String type, String postLink, String domainName, Boolean isBatch, Integer batchId) {
        try {
            // For notification id 42, the keys are "42post_link" and "42domain"; cancelDownload
            // later removes a "post_link" key built the same way.
            String keyLink = notificationId + "post_link";
            getPreferences().setString(keyLink, postLink);

            String keyDomain = notificationId + "domain";
            getPreferences().setString(keyDomain, domainName);

            Intent intent = new Intent(getActivity(), AdvanceDownloaderService.class);
            intent.putExtra("service_video_url", videoPath);
            intent.putExtra("download_file_path", saveDir);
            intent.putExtra("download_file_title", videoName);
            intent.putExtra("download_file_notify_id", notificationId);
            // The post link is also sent under the "download_file_bandwidth" extra.
            intent.putExtra("download_file_bandwidth", postLink);
            intent.putExtra("IS_BATCH", isBatch);
            intent.putExtra("BATCH_ID", batchId);
            // The service receives "mp4Type" for MP4 URL buckets and the bucket's own video type
            // otherwise, as chosen in startDownload.
            intent.setAction(type);

            boolean isImage = Intrinsics.areEqual(type, "Image") || Intrinsics.areEqual(type, "mp4Type");
            if (isImage) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // From API 26 the service is started with startForegroundService, which
                    // requires the service to call startForeground shortly after starting; earlier
                    // versions use a plain startService. With no activity attached, nothing is
                    // started.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService(activity, intent);
                    } else {
                        activity.startService(intent);
                    }
                }
            } else {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService(activity, intent);
                    } else {
                        activity.startService(intent);
                    }
                }
            }
        } catch (ForegroundServiceStartNotAllowedException e) {
            DeferredRunnable.reportError(e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
