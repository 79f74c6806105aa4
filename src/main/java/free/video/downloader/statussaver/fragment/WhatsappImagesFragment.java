/*
 * Loads WhatsApp image statuses, by a different route on each side of API 30. Below API 30 it
 * observes the repository's imageStatuses LiveData. On API 30+ it observes pauseLiveData, and on
 * resume, if a WhatsApp or WhatsApp Business .Statuses folder exists, it launches
 * LoadImagesCoroutine on the saved folder URI. The fragment owns a job and an IO scope built on
 * it: onResume replaces both before each reload, and onDestroy cancels them. startLiveData and
 * finishLiveData are observed on every version. listStatusImages lists a document folder's
 * children through the content resolver and keeps the .png and .jpg entries.
 */
package free.video.downloader.statussaver.fragment;

import app.ads.AppUtils;
import app.ads.AppPrefs;

import app.binding.ActivityPreviewBinding;

import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;

import app.navigation.ViewModelFactoryLambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.core.LazyImpl;

import app.db.query.PreferencesInitializer;

import app.download.ui.MultiViewAdapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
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


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.gallery.FragmentActivityProvider;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import app.ui.actions.FragmentRef;
import app.ui.actions.WhatsappStatusHandler;
import app.ui.actions.EmptyUnitLambda;
import app.ui.actions.ResetFlagCoroutine;
import app.ui.actions.LoadImagesCoroutine;

import kotlinx.coroutines.CoroutineScope;

import app.views.DocumentTreeObserver;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class WhatsappImagesFragment extends Fragment {

    public ActivityPreviewBinding binding;
    public FragmentRef observerCallback;
    public CompletableJob job;
    public CoroutineScope scope;

    public MultiViewAdapter adapter;

    public long lastClickTime;
    public DocumentTreeObserver mediaObserver;

    /**
     * Starts true. On API 30+ the first resume scans, clears it and may reload; the next resume
     * only sets it back to true; the third reloads again, so reloads happen on alternate resumes.
     * Below API 30 it is never cleared, so every resume scans.
     */
    public boolean reloadOnResume = true;

    /**
     * Created on first getValue with no locking (LazyThreadSafetyMode.NONE), so access should stay
     * on the main thread.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(28, this, new FragmentActivityProvider(this, 17)));

    public final LazyImpl settingsLazy;
    public final int clickInterval;

    public final ArrayList imageItems;

    public final ArrayList statusItems;

    public final ArrayList savedItems;

    /**
     * Static, so it is shared by all instances and outlives a recreated fragment within the same
     * process.
     */
    public static boolean sPermissionChecked;

    /**
     * The job and scope are made here so that a scope exists before any lifecycle callback runs.
     * The scope's context is the IO dispatcher plus this job, so cancelling the job cancels every
     * coroutine launched in it.
     */
    public WhatsappImagesFragment() {
        PreferencesInitializer preferencesInitializer = new PreferencesInitializer(this, 20);
        this.settingsLazy = new LazyImpl(preferencesInitializer);
        this.clickInterval = 1000;
        this.imageItems = new ArrayList();
        this.statusItems = new ArrayList();
        this.savedItems = new ArrayList();
        CompletableJob newJob = CoroutineBuilders.newJob();
        this.job = newJob;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        dispatcher.getClass();
        this.scope = CoroutineBuilders.createScope(dispatcher.plus(newJob));
    }

    /** Lists the .png and .jpg documents of the given folder tree, skipping .nomedia entries. */
    public static final ArrayList listStatusImages(WhatsappImagesFragment whatsappImagesFragment, Uri uri) throws IOException {
        whatsappImagesFragment.getClass();
        ArrayList arrayList = new ArrayList();
        // The children of the document named by the URI are listed.
        // DocumentsContract.getDocumentId expects a URI with a document segment, while the tree
        // part supplies the authority for the child query.
        Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        ContentResolver contentResolver = whatsappImagesFragment.requireActivity().getContentResolver();
        // The projection order fixes the cursor indexes: 0 is document_id, 1 is _display_name and
        // 2 is last_modified.
        String[] strArr = {"document_id", "_display_name", "last_modified"};
        // try-with-resources closes the cursor even if reading throws. A null cursor, which query
        // can return, yields an empty list.
        try (Cursor query = contentResolver.query(buildChildDocumentsUriUsingTree, strArr, null, null, null)) {
            if (query != null) {
                while (query.moveToNext()) {
                    String string = query.getString(0);
                    query.getString(2);
                    Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uri, string);
                    String uri2 = buildDocumentUriUsingTree.toString();
                    // The .nomedia test runs case-sensitively on the whole URI string. For
                    // example, a child whose id ends in ".Statuses/.nomedia" is dropped, while
                    // ".Statuses/abc.jpg" goes on to the extension check.
                    if (!StringsKt.contains(uri2, ".nomedia", false) && !Intrinsics.areEqual(buildDocumentUriUsingTree.toString(), "")) {
                        String lastPathSegment = buildDocumentUriUsingTree.getLastPathSegment();
                        // A null last segment becomes "", so it fails both extension checks and is
                        // skipped.
                        if (lastPathSegment == null) {
                            lastPathSegment = "";
                        }
                        // The extension match is case-sensitive: "a.jpg" and "a.png" are kept, but
                        // "a.JPG" and "a.jpeg" are not.
                        if (StringsKt.endsWith(lastPathSegment, ".png", false) || StringsKt.endsWith(lastPathSegment, ".jpg", false)) {
                            arrayList.add(buildDocumentUriUsingTree.toString());
                        }
                    }
                }
            }
        }
        // URIs come back as strings in cursor order; the list is empty when nothing matches.
        return arrayList;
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
        // Stops any folder load still running on the IO scope once the fragment is gone.
        this.job.cancel(null);
        CoroutineBuilders.cancel(this.scope);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.reloadOnResume) {
            Context requireContext = requireContext();
            // Runs on every resume where the flag is set, on all API levels, before the API 30
            // check.
            AppUtils.scanWhatsAppStatuses(requireContext);
            if (Build.VERSION.SDK_INT >= 30) {
                this.reloadOnResume = false;
                // Reloads only if at least one of the two status folders is present under storage.
                if (AppUtils.fileExistsInStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
                        || AppUtils.fileExistsInStorage("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                    MultiViewAdapter multiViewAdapter = this.adapter;
                    // With no adapter yet, num is null and no spinner is shown. The spinner
                    // appears only when an adapter exists and is empty, so a filled list is not
                    // covered by it.
                    Integer num = multiViewAdapter != null ? ((List) multiViewAdapter.dataSource).size() : null;
                    if (num != null && num.intValue() == 0) {
                        setProgressVisible(true);
                    }
                    // A cancelled scope cannot run new coroutines, so the old job is cancelled to
                    // stop the previous load, and then a fresh job and scope are built before
                    // loadFromFolder launches into this.scope.
                    this.job.cancel(null);
                    CoroutineBuilders.cancel(this.scope);
                    CompletableJob newJob = this.job = CoroutineBuilders.newJob();
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    dispatcher.getClass();
                    this.scope = CoroutineBuilders.createScope(dispatcher.plus(newJob));
                    loadFromFolder(new EmptyUnitLambda(0));
                }
            }
        } else {
            this.reloadOnResume = true;
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Launched on every resume whatever the flag, in lifecycleScope on IO, so it is cancelled
        // when the fragment is destroyed.
        CoroutineBuilders.launch(lifecycleScope, Dispatchers.getIO(), new ResetFlagCoroutine(2, null), 2);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The spinner is shown before any LiveData delivers data.
        setProgressVisible(true);
        this.observerCallback = new FragmentRef(this, 1);
        FragmentActivity requireActivity = requireActivity();
        FragmentRef fragmentRef = this.observerCallback;
        this.mediaObserver = new DocumentTreeObserver(requireActivity, fragmentRef);
        // Below API 30 the list comes from repository.imageStatuses (handler mode 0); from API 30
        // on it comes from pauseLiveData (mode 1). Every observer uses the view lifecycle owner,
        // so it is removed with the view.
        if (Build.VERSION.SDK_INT < 30) {
            LiveData liveData = getViewModel().repository.imageStatuses;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            WhatsappStatusHandler whatsappStatusHandler = new WhatsappStatusHandler(this, 0);
            liveData.observe(viewLifecycleOwner, new ObserverFunctionWrapper(13, whatsappStatusHandler));
        } else {
            LiveData liveData2 = getViewModel().pauseLiveData;
            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
            WhatsappStatusHandler whatsappStatusHandler2 = new WhatsappStatusHandler(this, 1);
            liveData2.observe(viewLifecycleOwner2, new ObserverFunctionWrapper(13, whatsappStatusHandler2));
        }
        // startLiveData (mode 2) and finishLiveData (mode 3) are observed on every API level.
        LiveData liveData3 = getViewModel().startLiveData;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        WhatsappStatusHandler whatsappStatusHandler3 = new WhatsappStatusHandler(this, 2);
        liveData3.observe(viewLifecycleOwner3, new ObserverFunctionWrapper(13, whatsappStatusHandler3));
        LiveData liveData4 = getViewModel().finishLiveData;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        WhatsappStatusHandler whatsappStatusHandler4 = new WhatsappStatusHandler(this, 3);
        liveData4.observe(viewLifecycleOwner4, new ObserverFunctionWrapper(13, whatsappStatusHandler4));
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    public final AppPrefs getSettings() {
        Object value = this.settingsLazy.getValue();
        return (AppPrefs) value;
    }

    /**
     * Hiding uses View.GONE, which also frees the spinner's layout space. Before
     * onCreateView there is no binding, and the call does nothing.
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

    /** Picks the saved folder URI for the selected WhatsApp variant and loads its images on Android 11+. */
    public final void loadFromFolder(Function0 callback) {
        String string;
        String string2 = getSettings().prefs.getString("whatsapp", "");
        if (string2 != null) {
            // The hash switch is a string switch: "w".hashCode() is 119, and "wb".hashCode() is
            // 119*31+98 = 3787. Only "wb" selects WHATSAPP_BUSINESS_FOLDER_URI; "w", "", any other
            // value and null all read FOLDER_URI.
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
        // The URI is stored in the view model before the API check, so it is set on every version,
        // but a load only starts on API 30+ when it is non-null.
        getViewModel().pendingVideoUri = parse;
        if (Build.VERSION.SDK_INT >= 30) {
            if (getViewModel().pendingVideoUri != null) {
                setProgressVisible(true);
                ObjectRef resultRef = new ObjectRef();
                // Runs in this.scope on IO. The ObjectRef is a shared holder handed to the
                // coroutine, and the load is cancelled if onResume replaces the scope or onDestroy
                // runs.
                CoroutineBuilders.launch(this.scope, null, new LoadImagesCoroutine(this, resultRef, callback, null), 3);
            }
        }
    }
}
