/*
 * Lists downloaded video records in a RecyclerView backed by one VideoGridAdapter, and handles the
 * per-row callbacks that adapter receives when filterByHost passes this fragment to setItems.
 * onCreateView builds CompletedBinding; onViewCreated then reads the grid preference, installs the
 * layout manager and adapter, hands repository work to TaskExecutor and subscribes
 * CompletedActionHandler instances to HomeViewModel LiveData fields. Every view access checks
 * binding for null first. allBuckets is the source list that filterByHost narrows by host and
 * republishes to the adapter and SharedState.shareList, while selectedBuckets tracks checked rows
 * for the batch bar. File renames go through AppUtils, and record or file removal is handed to
 * coroutine jobs.
 */
package free.video.downloader.statussaver.fragment;

import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.MediaActionListener2;
import app.ads.SharedState;

import app.dispatch2.ActionInvoker;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import app.dispatch2.ViewModelObserver;

import app.navigation.ViewModelFactoryLambda;

import app.db.query.PreferencesInitializer;

import app.download.ui.VideoGridAdapter;

import app.tasks.TaskExecutor;

import app.binding.CompletedBinding;

import kotlin.LazyThreadSafetyMode;
import app.core.LazyImpl;

import app.batch.ui.OptionsSheetFragment;

import app.gallery.FragmentActivityProvider;

import app.ui.actions.ActionClickListener3;
import app.ui.actions.BucketPathSaveJob;
import app.ui.actions.SubmitQueueJob;
import app.ui.actions.CompletedActionHandler;
import app.ui.actions.CompletedBucketsJob;
import app.ui.actions.CompletedPagerAdapter;
import app.ui.actions.CompletedRunnable;
import app.ui.actions.DeleteByIdJob;
import app.ui.actions.NotificationCleanupContinuation;

import K3.FileSavedRunnable;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.google.android.gms.internal.ads.a_2;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import coroutines.CoroutineBuilders;

import kotlinx.coroutines.Dispatchers;

import status.StatusRepository;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * The MediaActionListener2 overrides below run on row events. They read rows from adapter.items,
 * so positions refer to the list last given to setItems, not to allBuckets.
 */
public final class CompletedFragment extends Fragment implements MediaActionListener2 {
    /**
     * Assigned only in onCreateView. It is null-checked before every use because callbacks and
     * posted runnables can arrive when no view exists.
     */
    public CompletedBinding binding;
    /**
     * currentBucket, currentFile and currentPosition are written together, and only by
     * onDownloadStarted when the file exists. A missing file leaves the previous values in place.
     */
    public VideoDetailsBucket currentBucket;
    public File currentFile;
    public File pendingFile;
    public VideoDetailsBucket pendingBucket;
    public int currentPosition;

    /**
     * Read from the "isGridView" preference in onViewCreated. It is forwarded to adapter.setItems
     * on every filter pass.
     */
    public boolean isGridView;
    public final VideoGridAdapter adapter = new VideoGridAdapter();
    /**
     * Column count for the GridLayoutManager: 2 when isGridView is true, otherwise 1.
     */
    public int spanCount = 1;

    /**
     * filterByHost reads this list but never changes it. When it is empty, filtering is skipped
     * and only the empty state is shown.
     */
    public final ArrayList<VideoDetailsBucket> allBuckets = new ArrayList<>();
    /**
     * Holds the rows checked through onItemChecked. deleteSelected passes a copy of it, not this
     * list, to its background job.
     */
    public final ArrayList<VideoDetailsBucket> selectedBuckets = new ArrayList<>();

    /**
     * Kept as Object and cast to Lazy in getViewModel. NONE mode does no locking, so the first
     * getViewModel call must not race with another thread.
     */
    public final Object viewModelLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new ViewModelFactoryLambda(14, this, new FragmentActivityProvider(this, 3))
    );
    /**
     * The AppPrefs instance is created on first getPrefs call. Its inner prefs field may still be
     * null, which is why every read below checks it.
     */
    public final LazyImpl prefsLazy = new LazyImpl(new PreferencesInitializer(this, 12));

    /**
     * position indexes the rows as listed (the adapter's items), so a position outside them throws IndexOutOfBoundsException.
     * Adding does not check for an existing entry, and removal drops only the first equal entry.
     */
    @Override
    public void onItemChecked(int position, boolean isChecked) {
        if (isChecked) {
            this.selectedBuckets.add((VideoDetailsBucket) this.adapter.items.get(position));
            // The count is sent after every change, so totalItemLiveData always receives the
            // current selectedBuckets size, including 0 after the last uncheck.
            getViewModel().totalItemLiveData.g(this.selectedBuckets.size());
        } else {
            this.selectedBuckets.remove((VideoDetailsBucket) this.adapter.items.get(position));
            getViewModel().totalItemLiveData.g(this.selectedBuckets.size());
        }

        // The iterator is only used in the non-empty branch. It is created here but walked after
        // the bar is shown.
        Iterator it = this.selectedBuckets.iterator();

        // The batch bar and the 170-pixel bottom padding on the recycler go together;
        // hideSelectionBar resets both, setting the padding back to 0.
        if (this.selectedBuckets.size() > 0) {
            if (this.binding != null) {
                ((LinearLayout) this.binding.batchBar).setVisibility(View.VISIBLE);
            }
            if (this.binding != null) {
                ((RecyclerView) this.binding.recycler).setPadding(0, 0, 0, 170);
            }
            // Default state for a selection: pause button shown, resume button hidden. The loop
            // below can swap them.
            if (this.binding != null) {
                ((LinearLayout) this.binding.pauseAllButton).setVisibility(View.VISIBLE);
            }
            if (this.binding != null) {
                ((LinearLayout) this.binding.resumeAllButton).setVisibility(View.GONE);
            }

            // The loop does not stop at the first match. If any selected row's host name equals
            // the literal exactly (case-sensitive), the buttons swap. Example: three rows selected
            // with only the second matching gives resume visible and pause gone.
            while (it.hasNext()) {
                VideoDetailsBucket videoDetailsBean = (VideoDetailsBucket) it.next();
                if (StringsKt.equals(videoDetailsBean.getHostName(), "whatsapp", false)) {
                    if (this.binding != null) {
                        ((LinearLayout) this.binding.pauseAllButton).setVisibility(View.GONE);
                    }
                    if (this.binding != null) {
                        ((LinearLayout) this.binding.resumeAllButton).setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            hideSelectionBar();
        }

        // checkAllLiveData is TRUE only when the selection size equals the allBuckets size. With
        // both lists empty this also gives TRUE.
        if (this.selectedBuckets.size() == this.allBuckets.size()) {
            getViewModel().checkAllLiveData.g(Boolean.TRUE);
        } else {
            getViewModel().checkAllLiveData.g(Boolean.FALSE);
        }
    }

    @Override
    public void onFileSaved(int position, VideoDetailsBucket bucket, File file) {
        // getView is null once the view is gone, and the event is then dropped. post queues
        // FileSavedRunnable on the view's thread, so it runs after the current callback returns.
        View view = getView();
        if (view != null) {
            view.post(new FileSavedRunnable(this, bucket, file, position));
        }
    }

    @Override
    public void onItemRemoved(int position) {
        // SubmitQueueJob runs on the IO dispatcher in the fragment's lifecycleScope, so it is
        // cancelled when the fragment is destroyed. The position is passed as received.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), new SubmitQueueJob(this, position, null), 2);
    }

    @Override
    public void onSelectionCleared() {
        // The flag is set before notifyDataSetChanged so it is already true when the rows rebind.
        this.adapter.dataChanged = true;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Only pushes TRUE into historyLiveData; the refresh itself is up to whoever observes that
        // stream.
        getViewModel().historyLiveData.g(Boolean.TRUE);
    }

    @Override
    public void onDownloadStarted(String url, File file, VideoDetailsBucket bucket, int position) {
        // Existing file: remember the row, open the options sheet and copy flags into the view
        // model. Missing file: show a toast instead.
        if (file.exists()) {
            this.currentFile = file;
            this.currentBucket = bucket;
            this.currentPosition = position;

            // Both stay null when there is no bucket or no video name. The writes further down are
            // then skipped, and the view model keeps its previous isBatchMode and isPaused.
            Boolean isMp4 = null;
            Boolean isMp3 = null;
            String videoName;
            if (bucket != null && (videoName = bucket.getVideoName()) != null) {
                // Case-sensitive substring test. "clip.mp4" gives true, "clip.MP4" gives false,
                // and "a.mp4.mp3" sets both flags true.
                isMp4 = StringsKt.contains(videoName, ".mp4", false);
            }
            String videoName2;
            if (bucket != null && (videoName2 = bucket.getVideoName()) != null) {
                isMp3 = StringsKt.contains(videoName2, ".mp3", false);
            }
            // True unless the host name equals the "popular" literal. A null bucket or host also
            // yields true.
            boolean isPreviewEnabled = !Intrinsics.areEqual(bucket != null ? bucket.getHostName() : null, "popular");
            // True only when getBatch returns Boolean.TRUE; null or FALSE both give false.
            boolean isStartupEnabled = Intrinsics.areEqual(bucket != null ? bucket.getBatch() : null, Boolean.TRUE);

            // show commits the transaction asynchronously, so the view-model fields written below
            // are already set when the sheet's views are created on a later main-thread pass.
            new OptionsSheetFragment().show(requireActivity().getSupportFragmentManager(), "DialogBottomSheetMenu");

            HomeViewModel viewModel = getViewModel();
            // A null url is stored as "", so currentQuery is never set to null from here.
            if (url == null) url = "";
            viewModel.currentQuery = url;

            if (isMp3 != null) getViewModel().isBatchMode = isMp3;
            if (isMp4 != null) getViewModel().isPaused = isMp4;
            getViewModel().isDownloading = isStartupEnabled;
            // isTabsLoaded is reset to false on every open. isRefreshing receives the host check
            // from above.
            getViewModel().isTabsLoaded = false;
            getViewModel().isRefreshing = isPreviewEnabled;
        } else {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append(getString(R.string.download_canceled));

            String videoName = null;
            if (bucket != null) {
                String videoPath = bucket.getVideoPath();
                if (videoPath != null) {
                    // Keeps the text after the last '/': "/a/b/clip.mp4" gives "clip.mp4", and a
                    // path without '/' is used whole. With no bucket or path, StringBuilder
                    // appends the four characters null.
                    videoName = StringsKt.substringAfterLast(videoPath, "/", videoPath);
                }
            }
            messageBuilder.append(videoName);
            String message = messageBuilder.toString();

            Intrinsics.checkNotNullParameter(message, "message");
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, message, 0).show();
        }
    }

    public final HomeViewModel getViewModel() {
        // The first call creates the HomeViewModel through ViewModelFactoryLambda; later calls
        // return the same instance.
        return (HomeViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.statussaver_completed, container, false);
        // i always holds the id currently being looked up. If a lookup fails, the exception below
        // names that first missing view. Example: a layout without R.id.recycler throws with that
        // id's resource name.
        int i = R.id.batch_bar;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.batch_bar);
        if (linearLayout != null) {
            i = R.id.bottom;
            // bottom and btnDeleteAll must exist in the layout, but they are not kept in the
            // binding.
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.bottom)) != null) {
                i = R.id.bottom1;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.bottom1);
                if (constraintLayout != null) {
                    i = R.id.btnBatchDownload;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnBatchDownload);
                    if (linearLayout2 != null) {
                        i = R.id.btnDeleteAll;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnDeleteAll)) != null) {
                            i = R.id.btnPauseAll;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnPauseAll);
                            if (linearLayout3 != null) {
                                i = R.id.btnResumeAll;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnResumeAll);
                                if (linearLayout4 != null) {
                                    i = R.id.lottieLoader;
                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottieLoader);
                                    if (lottieAnimationView != null) {
                                        i = R.id.mainNav;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.mainNav);
                                        if (relativeLayout != null) {
                                            i = R.id.recycler;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler);
                                            if (recyclerView != null) {
                                                i = R.id.top;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.top);
                                                if (linearLayout5 != null) {
                                                    // The root view must be a ConstraintLayout, or this
                                                    // cast throws ClassCastException.
                                                    ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                    this.binding = new CompletedBinding(
                                                            rootLayout,
                                                            linearLayout,
                                                            constraintLayout,
                                                            linearLayout2,
                                                            linearLayout3,
                                                            linearLayout4,
                                                            lottieAnimationView,
                                                            relativeLayout,
                                                            recyclerView,
                                                            linearLayout5,
                                                            4
                                                    );
                                                    return rootLayout;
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
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            // Posting to the view defers CompletedRunnable until after the resume pass. Without a
            // view, nothing runs.
            view.post(new CompletedRunnable(this, 0));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // The loader animation is stopped as soon as the view exists.
        if (this.binding != null) {
            ((LottieAnimationView) binding.lottieLoader).cancelAnimation();
        }

        SharedPreferences sharedPreferences = getPrefs().prefs;
        // If the preferences are missing, the list starts in single-column mode.
        this.isGridView = (sharedPreferences != null && sharedPreferences.getBoolean("isGridView", false));
        this.spanCount = isGridView ? 2 : 1;

        // The layout manager and adapter are attached before any observer below is registered.
        setupLayoutManager(this.spanCount);

        HomeViewModel viewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // statusObserver is tied to the view lifecycle owner. It and the repository are handed to
        // TaskExecutor through an ActionInvoker.
        ViewModelObserver statusObserver = new ViewModelObserver(viewLifecycleOwner, viewModel, 1);
        StatusRepository repository = viewModel.repository;
        TaskExecutor.execute(repository, new ActionInvoker(14, repository, statusObserver));

        SharedPreferences sharedPreferences2 = getPrefs().prefs;
        // Sets isFirstTime to true whenever it is not already true, including when prefs is null.
        // After the first view creation the flag stays true.
        if (sharedPreferences2 == null || !sharedPreferences2.getBoolean("isFirstTime", false)) {
            getPrefs().setBoolean("isFirstTime", true);
        }

        // Every stream is observed with the view lifecycle owner, so the observers are removed in
        // onDestroyView and added again for the next view rather than piling up. Each stream gets
        // its own CompletedActionHandler with a distinct number.
        LiveData titleLiveData = getViewModel().titleLiveData;
        LifecycleOwner lifecycleOwner6 = getViewLifecycleOwner();
        titleLiveData.observe(lifecycleOwner6, new ObserverFunctionWrapper(3, new CompletedActionHandler(this, 8)));

        LiveData modeLiveData = getViewModel().modeLiveData;
        LifecycleOwner lifecycleOwner5 = getViewLifecycleOwner();
        modeLiveData.observe(lifecycleOwner5, new ObserverFunctionWrapper(3, new CompletedActionHandler(this, 9)));

        LiveData sizeLiveData = getViewModel().sizeLiveData;
        LifecycleOwner lifecycleOwner4 = getViewLifecycleOwner();
        sizeLiveData.observe(lifecycleOwner4, new ObserverFunctionWrapper(3, new CompletedActionHandler(this, 10)));

        LiveData previewLiveData = getViewModel().previewLiveData;
        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        previewLiveData.observe(lifecycleOwner3, new ObserverFunctionWrapper(3, new CompletedActionHandler(this, 0)));

        LiveData uploadLiveData = getViewModel().uploadLiveData;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        uploadLiveData.observe(lifecycleOwner2, new ObserverFunctionWrapper(3, new CompletedActionHandler(this, 1)));

        LiveData nameLiveData = getViewModel().nameLiveData;
        LifecycleOwner lifecycleOwner9 = getViewLifecycleOwner();
        nameLiveData.observe(lifecycleOwner9, new ObserverFunctionWrapper(3, new CompletedActionHandler(this, 2)));

        LiveData dateLiveData = getViewModel().dateLiveData;
        LifecycleOwner lifecycleOwner8 = getViewLifecycleOwner();
        dateLiveData.observe(lifecycleOwner8, new ObserverFunctionWrapper(3, new CompletedActionHandler(this, 3)));

        LiveData searchLiveData = getViewModel().searchLiveData;
        LifecycleOwner lifecycleOwner7 = getViewLifecycleOwner();
        searchLiveData.observe(lifecycleOwner7, new ObserverFunctionWrapper(3, new CompletedActionHandler(this, 4)));

        LiveData batchPathLiveData = getViewModel().batchPathLiveData;
        LifecycleOwner lifecycleOwner10 = getViewLifecycleOwner();
        batchPathLiveData.observe(lifecycleOwner10, new ObserverFunctionWrapper(3, new CompletedActionHandler(this, 5)));

        // Four click listeners, one ActionClickListener3 per control, numbered 0 to 3.
        if (this.binding != null) ((LinearLayout) this.binding.pauseAllButton)
                .setOnClickListener(new ActionClickListener3(this, 0));
        if (this.binding != null) ((LinearLayout) this.binding.resumeAllButton)
                .setOnClickListener(new ActionClickListener3(this, 1));
        if (this.binding != null) ((LinearLayout) this.binding.topBar)
                .setOnClickListener(new ActionClickListener3(this, 2));
        if (this.binding != null) ((LinearLayout) this.binding.batchDownloadButton)
                .setOnClickListener(new ActionClickListener3(this, 3));
    }

    public final AppPrefs getPrefs() {
        Object value = this.prefsLazy.getValue();
        // Throws NullPointerException if the lazy value is null. The AppPrefs.prefs field inside
        // it may still be null.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (AppPrefs) value;
    }

    /**
     * Undoes the selection-mode layout from onItemChecked: hides the batch bar and removes the 170
     * bottom padding.
     */
    public final void hideSelectionBar() {
        if (this.binding != null) {
            View linearLayout = (LinearLayout) this.binding.batchBar;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        }
        if (this.binding != null) {
            View recyclerView = (RecyclerView) this.binding.recycler;
            if (recyclerView != null) {
                recyclerView.setPadding(0, 0, 0, 0);
            }
        }
    }

    public final void setupLayoutManager(int columnCount) {
        // The animation resource is loaded on every call, and its duration is then forced to 500
        // ms.
        Animation loadAnimation = AnimationUtils.loadAnimation(
                getContext(), R.anim.src_completed_anim_layout
        );
        loadAnimation.setDuration(500L);

        // Throws IllegalStateException when the fragment is not attached, before any view is
        // touched.
        requireActivity();
        // columnCount 1 gives a single-column list and 2 gives two columns. CompletedPagerAdapter
        // decides how many columns each row spans.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), columnCount);
        gridLayoutManager.setSpanSizeLookup(new CompletedPagerAdapter(this));

        if (this.binding != null) {
            ((RecyclerView) this.binding.recycler).setLayoutManager(gridLayoutManager);
        }
        if (this.binding != null) {
            ((RecyclerView) this.binding.recycler).setAdapter(this.adapter);
        }
        // Attaches the animation to the recycler and schedules its layout animation for the next
        // layout pass.
        if (this.binding != null) {
            ((RecyclerView) this.binding.recycler).setAnimation(loadAnimation);
        }
        if (this.binding != null) {
            ((RecyclerView) this.binding.recycler).scheduleLayoutAnimation();
        }
    }

    /**
     * The file is hidden under its name before the last '.': "clip.final.mp4" gives "clip.final", a
     * name without a dot is used whole, and a null name passes "" (as processFile does).
     */
    public final void saveDownloadedFile(String fileName, String videoUrl,
                                         Integer notificationId, File file, Integer itemPosition) {
        String fileExtension = null;
        if (fileName != null) {
            fileExtension = StringsKt.substringBeforeLast(fileName, ".", fileName);
        }

        // API level 29 and below use renameDownloadedFile with true; newer levels use renameFile.
        // The boolean result is not read here, so the cleanup job starts whether or not the rename
        // succeeded.
        if (Build.VERSION.SDK_INT <= 29) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            AppUtils.renameDownloadedFile(activity, file, fileExtension == null ? "" : fileExtension, true);
        } else {
            AppUtils.renameFile(requireActivity(), file, fileExtension == null ? "" : fileExtension);
        }

        // NotificationCleanupContinuation receives the notification id, URL, position and file. It
        // runs in lifecycleScope, so it is cancelled if the fragment is destroyed.
        CoroutineBuilders.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                new NotificationCleanupContinuation(this, notificationId, videoUrl, itemPosition, file, null),
                3
        );
    }

    public final void deleteSelected() {
        // The batch bar is hidden first, so the UI leaves selection mode before any background
        // work starts.
        hideSelectionBar();

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

        try {
            Object systemService;
            // From API level 26 the manager is looked up by class. Older levels look it up by name
            // and discard any result that is not a NotificationManager, so the cast below cannot
            // fail.
            if (Build.VERSION.SDK_INT >= 26) {
                systemService = context.getSystemService(NotificationManager.class);
            } else {
                systemService = context.getSystemService("notification");
                if (!(systemService instanceof NotificationManager)) {
                    systemService = null;
                }
            }
            NotificationManager notificationManager = (NotificationManager) systemService;
            if (notificationManager != null) {
                // cancelAll removes every notification this app has shown, not only those for the
                // selected rows.
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            // A failure while clearing notifications is printed and ignored, so the delete job
            // below still starts.
            e.printStackTrace();
        }

        // A copy of selectedBuckets is passed so the IO job works on a fixed snapshot while the
        // main thread keeps changing the selection. The scope is built from the IO dispatcher
        // rather than lifecycleScope.
        CoroutineBuilders.launch(
                CoroutineBuilders.createScope(Dispatchers.getIO()),
                null,
                new CompletedBucketsJob(new ArrayList(this.selectedBuckets), this, null),
                3
        );

        // Runs after a fixed 1000 ms delay on the main looper, not when the job finishes, so
        // nothing orders the two.
        new Handler(Looper.getMainLooper()).postDelayed(new CompletedRunnable(this, 1), 1000L);
    }

    /**
     * A null or missing file only removes the record by id; a null bucket uses id 0. Otherwise
     * notifications are cleared and the file is renamed to the bucket's video name without its
     * extension (hidden in the private folder).
     */
    public final void processFile(VideoDetailsBucket bucket, File file) {
        if (file == null || !file.exists()) {
            deleteById(bucket != null ? bucket.getId() : 0);
            return;
        }

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // All notifications are cleared before the rename, even if the rename later fails.
        AppUtils.cancelAllNotifications(context);

        String fileExtension = null;
        String videoName;
        if (bucket != null && (videoName = bucket.getVideoName()) != null) {
            // "clip.mp4" gives "clip" and "clip.final.mp4" gives "clip.final"; a name without a
            // dot is used whole.
            fileExtension = StringsKt.substringBeforeLast(videoName, ".", videoName);
        }

        boolean saved = false;
        // Same API level split as saveDownloadedFile, but here the boolean result decides what
        // happens next.
        if (Build.VERSION.SDK_INT <= 29) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            saved = AppUtils.renameDownloadedFile(activity, file, fileExtension != null ? fileExtension : "", true);
        } else {
            saved = AppUtils.renameFile(requireActivity(), file, fileExtension != null ? fileExtension : "");
        }

        // Success: BucketPathSaveJob runs in lifecycleScope with the bucket. Failure:
        // CompletedRunnable(3) is posted to the main looper instead.
        if (saved) {
            CoroutineBuilders.launch(
                    LifecycleOwnerKt.getLifecycleScope(this),
                    null,
                    new BucketPathSaveJob(this, bucket, null),
                    3
            );
        } else {
            new Handler(Looper.getMainLooper()).post(new CompletedRunnable(this, 3));
        }
    }

    public final void showSelectionBar() {
        // Sets showDelete to false, sends TRUE to sortLiveData and makes mainNav visible. This is
        // the reverse of the non-empty branch at the end of filterByHost.
        getPrefs().setBoolean("showDelete", false);
        getViewModel().sortLiveData.g(Boolean.TRUE);

        if (this.binding != null) {
            View relativeLayout = (RelativeLayout) this.binding.mainNav;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // Names the app/ui/actions handlers call (CompletedActionHandler, CompletedBucketsJob,
    // ActionLambda) for the members above: moving to the private folder is processFile /
    // deleteSelected (all selected) / saveDownloadedFile (batch rows); opening is onFileSaved.
    public final void moveToPrivate(VideoDetailsBucket bucket, File file) {
        processFile(bucket, file);
    }

    public final void moveSelectedToPrivate() {
        deleteSelected();
    }

    public final void moveBatchItemToPrivate(String fileName, String videoUrl,
                                             Integer notificationId, File file, Integer itemPosition) {
        saveDownloadedFile(fileName, videoUrl, notificationId, file, itemPosition);
    }

    public final void onItemAction(int position, VideoDetailsBucket bucket, File file) {
        onFileSaved(position, bucket, file);
    }

    /**
     * Only delegates to showSelectionBar.
     */
    public final void showEmptyState() {
        showSelectionBar();
    }

    public final void removeMissingVideo(int id) {
        // Only starts the background delete by id; allBuckets and the adapter list are not changed
        // here.
        deleteById(id);
    }

    /**
     * Opens the private (PIN-locked) section when a PIN is stored: MainFragment observes
     * favoriteLiveData and shows the PIN screen, which asks for the stored PIN.
     */
    public final void openWithPin() {
        // postValue may be called from any thread, and observers receive the value on the main
        // thread. Several posts before delivery collapse into the last one.
        getViewModel().favoriteLiveData.postValue(Boolean.TRUE);
    }

    public final void deleteById(int id) {
        // DeleteByIdJob runs in a scope built from the IO dispatcher, not lifecycleScope.
        // processFile passes id 0 when it has no bucket.
        CoroutineBuilders.launch(
                CoroutineBuilders.createScope(Dispatchers.getIO()),
                null,
                new DeleteByIdJob(this, id, null),
                3
        );
    }

    public final void filterByHost(String host) {
        // With an empty allBuckets no filtering happens: the adapter keeps its current items and
        // only showSelectionBar runs.
        if (!this.allBuckets.isEmpty()) {
            ArrayList filteredList = new ArrayList();
            Iterator it = this.allBuckets.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");

            while (it.hasNext()) {
                VideoDetailsBucket bucket = (VideoDetailsBucket) it.next();

                // Rows with a browser URL are matched by host name or by "host." appearing in that
                // URL. Rows without one go through the per-provider checks in the else branch.
                if (bucket.getBrowserUrl() != null) {
                    String hostName = bucket.getHostName();
                    String lowerCaseHost = null;
                    if (hostName != null) {
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        lowerCaseHost = hostName.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCaseHost, "toLowerCase(...)");
                    }

                    String lowerCaseQuery = null;
                    if (host != null) {
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        lowerCaseQuery = host.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCaseQuery, "toLowerCase(...)");
                    }

                    // Both values are lower-cased with Locale.ROOT before comparing. Kotlin's
                    // equals treats two nulls as equal, so a null host matches rows whose host
                    // name is null.
                    if (StringsKt.equals(lowerCaseHost, lowerCaseQuery, false)) {
                        filteredList.add(bucket);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        String lowerStr = null;
                        if (host != null) {
                            Locale locale = Locale.ROOT;
                            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                            lowerStr = host.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerStr, "toLowerCase(...)");
                        }
                        sb.append(lowerStr).append('.');

                        String urlString = bucket.getBrowserUrl().toString();
                        String prefix = sb.toString();
                        Intrinsics.checkNotNullExpressionValue(prefix, "toString(...)");

                        if (StringsKt.contains(urlString, prefix, false)) {
                            filteredList.add(bucket);
                        }
                    }
                } else {
                    Locale locale = Locale.ROOT;

                    // Each branch compares the a_2.l result for host with one literal, ignoring
                    // case. A matching row is added when its host name equals that value (ignoring
                    // case) or its video URL contains that branch's fixed text (case-sensitive).
                    if (StringsKt.equals(host != null
                            ? a_2.l(locale, host, locale, "toLowerCase(...)")
                            : null, "twitter", true)) {
                        if (StringsKt.equals(bucket.getHostName(), host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, true) || StringsKt.contains(bucket.getVideoUrl(), "https://video.twimg.", false)) {
                            filteredList.add(bucket);
                        }

                    } else if (StringsKt.equals(host != null
                            ? a_2.l(locale, host, locale, "toLowerCase(...)")
                            : null, "vimeo", true)) {
                        if (StringsKt.equals(bucket.getHostName(), host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, true) || StringsKt.contains(bucket.getVideoUrl(), "https://vod.", false)) {
                            filteredList.add(bucket);
                        }

                    } else if (StringsKt.equals(host != null
                            ? a_2.l(locale, host, locale, "toLowerCase(...)")
                            : null, "facebook", true)) {
                        if (StringsKt.equals(bucket.getHostName(), host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, true) || StringsKt.contains(bucket.getVideoUrl(), "https://video.f", false)) {
                            filteredList.add(bucket);
                        }

                    } else if (StringsKt.equals(host != null
                            ? a_2.l(locale, host, locale, "toLowerCase(...)")
                            : null, "dailymotion", true)) {
                        if (StringsKt.equals(bucket.getHostName(), host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, true) || StringsKt.contains(bucket.getVideoUrl(), "dailymotion.com", false)) {
                            filteredList.add(bucket);
                        }

                    } else if (StringsKt.equals(host != null
                            ? a_2.l(locale, host, locale, "toLowerCase(...)")
                            : null, "instagram", true)) {
                        if (StringsKt.equals(bucket.getHostName(), host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, true) || StringsKt.contains(bucket.getVideoUrl(), "https://instagram.", false)) {
                            filteredList.add(bucket);
                        }

                    } else if (StringsKt.equals(host != null
                            ? a_2.l(locale, host, locale, "toLowerCase(...)")
                            : null, "pinterest", true)) {
                        if (StringsKt.equals(bucket.getHostName(), host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, true) || StringsKt.contains(bucket.getVideoUrl(), "https://v.pin", false)) {
                            filteredList.add(bucket);
                        }

                    } else if (StringsKt.equals(host != null
                            ? a_2.l(locale, host, locale, "toLowerCase(...)")
                            : null, "imdb", true)) {
                        if (StringsKt.equals(bucket.getHostName(), host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, true) || StringsKt.contains(bucket.getVideoUrl(), "https://imdb-", false)) {
                            filteredList.add(bucket);
                        }

                    } else if (!StringsKt.equals(host != null
                            ? a_2.l(locale, host, locale, "toLowerCase(...)")
                            : null, "likee", true) && !StringsKt.equals(host, "Likee", true)) {

                        if (StringsKt.equals(host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, "snapchat", true)) {
                            if (StringsKt.equals(bucket.getHostName(), host != null
                                    ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                    : null, true) || StringsKt.contains(bucket.getVideoUrl(), ".sc-cdn", false)) {
                                filteredList.add(bucket);
                            }

                        } else if (StringsKt.equals(host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, "tiktok", true)) {
                            if (StringsKt.equals(bucket.getHostName(), host != null
                                    ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                    : null, true) || StringsKt.contains(bucket.getVideoUrl(), "https://v16", false)) {
                                filteredList.add(bucket);
                            }

                        } else if (StringsKt.equals(host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, "ted", true)) {
                            if (StringsKt.equals(bucket.getHostName(), host != null
                                    ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                    : null, true) || StringsKt.contains(bucket.getVideoUrl(), "https://py.tedcdn.com/", false)) {
                                filteredList.add(bucket);
                            }

                        } else if (StringsKt.equals(host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, "9gag", true)) {
                            if (StringsKt.equals(bucket.getHostName(), host != null
                                    ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                    : null, true) || StringsKt.contains(bucket.getVideoUrl(), "https://img-9gag", false)) {
                                filteredList.add(bucket);
                            }

                        } else if (StringsKt.equals(host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, "linkedin", true)) {
                            if (StringsKt.equals(bucket.getHostName(), host != null
                                    ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                    : null, true) || StringsKt.contains(bucket.getVideoUrl(), "https://dms.licdn", false)) {
                                filteredList.add(bucket);
                            }

                        } else if (StringsKt.equals(host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, "fandom", true)) {
                            if (StringsKt.equals(bucket.getHostName(), host != null
                                    ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                    : null, true) || StringsKt.contains(bucket.getVideoUrl(), "https://cdn.jwplayer.com/", false)) {
                                filteredList.add(bucket);
                            }

                        } else if (!StringsKt.equals(host != null
                                ? a_2.l(locale, host, locale, "toLowerCase(...)")
                                : null, "whatsapp", true) && !StringsKt.equals(host, "Whatsapp", true)) {
                            filteredList.add(bucket);
                        }
                    }

                    // Applies after every provider check above: matching host name or a Likee video URL
                    String bucketHost = bucket.getHostName();
                    String lowerHost = null;
                    if (host != null) {
                        lowerHost = a_2.l(locale, host, locale, "toLowerCase(...)");
                    }
                    // The contains check stops a row already added by a branch above from being
                    // added twice. contains is a linear scan of filteredList.
                    if (!filteredList.contains(bucket) && (StringsKt.equals(bucketHost, lowerHost, true)
                            || StringsKt.contains(bucket.getVideoUrl(), "https://video.like", false))) {
                        filteredList.add(bucket);
                    }
                }
            }

            // When ASC_Sorting is true, the list is shown in reverse. Missing preferences count as
            // false.
            boolean asc = getPrefs().prefs != null
                    && getPrefs().prefs.getBoolean("ASC_Sorting", false);

            if (asc) {
                // Each reversed call builds a new list, so the adapter and shareList get separate
                // lists in the same order. In the else branch both share filteredList itself.
                this.adapter.setItems(CollectionsKt.reversed(filteredList), this, this.isGridView);
                SharedState.shareList = CollectionsKt.reversed(filteredList);
            } else {
                this.adapter.setItems(filteredList, this, this.isGridView);
                SharedState.shareList = filteredList;
            }

            // An empty result shows the empty state through showSelectionBar. Otherwise showDelete
            // is set to true, mainNav is hidden and sortLiveData is signalled, mirroring
            // showSelectionBar.
            if (filteredList.isEmpty()) {
                showSelectionBar();
            } else {
                getPrefs().setBoolean("showDelete", true);
                if (this.binding != null) {
                    ((RelativeLayout) this.binding.mainNav).setVisibility(View.GONE);
                }
                getViewModel().sortLiveData.g(Boolean.TRUE);
            }
        } else {
            showSelectionBar();
        }
    }
}
