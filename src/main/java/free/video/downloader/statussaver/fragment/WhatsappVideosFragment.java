/*
 * Loads WhatsApp video statuses, by a different route on each side of API 30. Below API 30 it
 * observes the repository's videoStatuses. On API 30+ it observes retryLiveData, and on alternate
 * resumes, when a WhatsApp or WhatsApp Business .Statuses folder exists, it reads the saved folder
 * URI and launches VideosFolderLoadAction on an IO scope. The job and scope are built in the
 * constructor, rebuilt before each reload and cancelled in onDestroy. startLiveData and
 * finishLiveData are observed on every version, each through a VideoListCallback with its own
 * mode.
 */
package free.video.downloader.statussaver.fragment;

import app.ads.AppUtils;
import app.ads.AppPrefs;

import app.binding.ActivityPreviewBinding;

import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.LazyImpl;

import app.db.query.PreferencesInitializer;

import app.download.ui.MultiViewAdapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Ref.ObjectRef;


import java.util.ArrayList;
import java.util.List;

import app.gallery.FragmentActivityProvider;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import app.ui.actions.FragmentRef;
import app.ui.actions.EmptyUnitLambda;
import app.ui.actions.VideoListCallback;
import app.ui.actions.DelayedFlagReset;
import app.ui.actions.VideosFolderLoadAction;
import app.ui.actions.ViewModelProviderLazy;

import kotlinx.coroutines.CoroutineScope;

import app.views.DocumentTreeObserver;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function0;

public final class WhatsappVideosFragment extends Fragment {

    public FragmentRef observerCallback;
    public CompletableJob job;
    public CoroutineScope scope;

    public MultiViewAdapter adapter;

    public DocumentTreeObserver mediaObserver;

    public ActivityPreviewBinding binding;

    public long lastClickTime;

    /**
     * Alternates on API 30+: a resume that sees true scans, clears the flag and may reload, and
     * the next resume only restores true. Below API 30 it stays true, so every resume scans.
     */
    public boolean reloadOnResume = true;

    /**
     * Created on first getValue without locking (LazyThreadSafetyMode.NONE), so it should be read
     * from one thread only.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProviderLazy(this, new FragmentActivityProvider(this, 19), 0));

    public final LazyImpl settingsLazy = new LazyImpl(new PreferencesInitializer(this, 22));
    public final int clickInterval = 1000;

    public final ArrayList videoItems = new ArrayList();

    public final ArrayList statusItems = new ArrayList();

    public ArrayList savedItems = new ArrayList();

    /**
     * Static, so one value is shared by every instance of this fragment in the process.
     */
    public static boolean sPermissionChecked;

    /**
     * The scope's context joins the IO dispatcher with this job, so cancelling the job stops
     * everything launched in the scope, including folder loads.
     */
    public WhatsappVideosFragment() {
        CompletableJob newJob = CoroutineBuilders.newJob();
        this.job = newJob;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        dispatcher.getClass();
        this.scope = CoroutineBuilders.createScope(dispatcher.plus(newJob));
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ActivityPreviewBinding inflated = ActivityPreviewBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflated.root;
        return constraintLayout;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any video load still running when the fragment is destroyed.
        this.job.cancel(null);
        CoroutineBuilders.cancel(this.scope);
    }

    @Override
    public final void onResume() {
        Integer num;
        super.onResume();
        if (this.reloadOnResume) {
            Context requireContext = requireContext();
            // Runs whenever the flag is set, on all API levels.
            AppUtils.scanWhatsAppStatuses(requireContext);
            if (Build.VERSION.SDK_INT >= 30) {
                this.reloadOnResume = false;
                if (AppUtils.fileExistsInStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
                        || AppUtils.fileExistsInStorage("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                    // num stays null when no adapter exists, so the spinner is shown only for an
                    // existing but empty adapter and never hides loaded videos.
                    MultiViewAdapter multiViewAdapter = this.adapter;
                    if (multiViewAdapter != null) {
                        num = Integer.valueOf(((List) multiViewAdapter.dataSource).size());
                    } else {
                        num = null;
                    }
                    if (num != null && num.intValue() == 0) {
                        setProgressVisible(true);
                    }
                    // The previous load is cancelled first, and then a new job and scope are
                    // built, because a cancelled scope would cancel the new launch at once.
                    this.job.cancel(null);
                    CoroutineBuilders.cancel(this.scope);
                    CompletableJob newJob = this.job = CoroutineBuilders.newJob();
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    dispatcher.getClass();
                    this.scope = CoroutineBuilders.createScope(dispatcher.plus(newJob));
                    loadFromFolder(new EmptyUnitLambda(3));
                }
            }
        } else {
            this.reloadOnResume = true;
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Launched on every resume whatever the flag; lifecycleScope ties it to the fragment's
        // lifetime.
        CoroutineBuilders.launch(lifecycleScope, Dispatchers.getIO(), new DelayedFlagReset(2, null), 2);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The spinner is visible before the first LiveData value arrives.
        setProgressVisible(true);
        this.observerCallback = new FragmentRef(this, 2);
        FragmentActivity requireActivity = requireActivity();
        FragmentRef fragmentRef = this.observerCallback;
        this.mediaObserver = new DocumentTreeObserver(requireActivity, fragmentRef);
        // Below API 30 the list comes from repository.videoStatuses (mode 0); on API 30+ it comes
        // from retryLiveData (mode 1). The view lifecycle owner removes these observers when the
        // view is destroyed.
        if (Build.VERSION.SDK_INT < 30) {
            LiveData liveData = getViewModel().repository.videoStatuses;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            VideoListCallback videoListCallback = new VideoListCallback(this, 0);
            liveData.observe(viewLifecycleOwner, new ObserverFunctionWrapper(14, videoListCallback));
        } else {
            LiveData liveData2 = getViewModel().retryLiveData;
            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
            VideoListCallback videoListCallback2 = new VideoListCallback(this, 1);
            liveData2.observe(viewLifecycleOwner2, new ObserverFunctionWrapper(14, videoListCallback2));
        }
        // startLiveData (mode 2) and finishLiveData (mode 3) are observed on all API levels.
        LiveData liveData3 = getViewModel().startLiveData;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        VideoListCallback videoListCallback3 = new VideoListCallback(this, 2);
        liveData3.observe(viewLifecycleOwner3, new ObserverFunctionWrapper(14, videoListCallback3));
        LiveData liveData4 = getViewModel().finishLiveData;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        VideoListCallback videoListCallback4 = new VideoListCallback(this, 3);
        liveData4.observe(viewLifecycleOwner4, new ObserverFunctionWrapper(14, videoListCallback4));
    }

    public final AppPrefs getSettings() {
        Object value = this.settingsLazy.getValue();
        return (AppPrefs) value;
    }

    /**
     * Without a binding the call does nothing.
     */
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            ActivityPreviewBinding activityPreviewBinding = this.binding;
            if (activityPreviewBinding != null) {
                ((LinearLayout) activityPreviewBinding.progressView).setVisibility(View.VISIBLE);
                return;
            }
        } else {
            ActivityPreviewBinding activityPreviewBinding = this.binding;
            if (activityPreviewBinding != null) {
                ((LinearLayout) activityPreviewBinding.progressView).setVisibility(View.GONE);
            }
        }
    }

    /** Picks the saved folder URI for the selected WhatsApp variant and loads its videos on Android 11+. */
    public final void loadFromFolder(Function0 callback) {
        String string;
        String string2 = getSettings().prefs.getString("whatsapp", "");
        if (string2 != null) {
            // A string switch: "w" hashes to 119 and "wb" to 119*31+98 = 3787. Only "wb" reads
            // WHATSAPP_BUSINESS_FOLDER_URI; every other value, including null and "", falls back
            // to FOLDER_URI.
            int hashCode = string2.hashCode();
            if (hashCode == 119) {
                if (string2.equals("w")) {
                    string = getSettings().prefs.getString("FOLDER_URI", "");
                } else {
                    string = getSettings().prefs.getString("FOLDER_URI", "");
                }
            } else if (hashCode != 3787) {
                string = getSettings().prefs.getString("FOLDER_URI", "");
            } else {
                if (string2.equals("wb")) {
                    string = getSettings().prefs.getString("WHATSAPP_BUSINESS_FOLDER_URI", "");
                } else {
                    string = getSettings().prefs.getString("FOLDER_URI", "");
                }
            }
        } else {
            string = getSettings().prefs.getString("FOLDER_URI", "");
        }
        Uri parse = string != null ? Uri.parse(string) : null;
        // The view model receives the URI on every version; only API 30+ with a non-null URI goes
        // on to load.
        getViewModel().pendingVideoUri = parse;
        if (Build.VERSION.SDK_INT >= 30) {
            if (getViewModel().pendingVideoUri != null) {
                setProgressVisible(true);
                ObjectRef resultRef = new ObjectRef();
                // Runs in this.scope on IO, receiving both the raw preference string and a shared
                // ObjectRef holder. It is cancelled when onResume rebuilds the scope or onDestroy
                // runs.
                CoroutineBuilders.launch(this.scope, null, new VideosFolderLoadAction(this, resultRef, string, callback, null), 3);
            }
        }
    }
}
