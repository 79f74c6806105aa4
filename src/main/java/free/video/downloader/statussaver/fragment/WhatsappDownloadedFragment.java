/*
 * Observes the view model repository's saved-status list and starts a status loader every time the
 * fragment resumes. onCreateView inflates the preview layout and keeps its binding. onViewCreated
 * then shows the progress view, builds a DocumentTreeObserver for the host activity, and
 * subscribes a DownloadedListCallback to savedStatuses. The callback's mode argument is 0 below
 * API 30 and 1 from API 30 on. onResume launches StatusMediaLoader on the main dispatcher in the
 * fragment's lifecycle scope. The view model is created lazily on first access, so no view model
 * exists until onViewCreated reads it.
 */
package free.video.downloader.statussaver.fragment;

import app.binding.ActivityPreviewBinding;

import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;

import app.navigation.ViewModelFactoryLambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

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

import java.util.ArrayList;

import app.gallery.FragmentActivityProvider;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import app.ui.actions.DownloadedListCallback;
import app.ui.actions.StatusMediaLoader;
import app.ui.actions.FragmentRef;

import kotlinx.coroutines.Dispatchers;

import app.views.DocumentTreeObserver;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WhatsappDownloadedFragment extends Fragment {

    public ActivityPreviewBinding binding;

    public long lastClickTime;

    /**
     * Built on the first getValue call with LazyThreadSafetyMode.NONE, which does no locking, so
     * it should only be read from one thread, as the main-thread lifecycle callbacks here do.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(27, this, new FragmentActivityProvider(this, 16)));

    public final int clickInterval = 1000;

    public ArrayList downloadedItems = new ArrayList();
    public DocumentTreeObserver mediaObserver;
    public FragmentRef contentObserverCallback;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // No container is passed, so the inflated root is not attached here; the Fragment
        // framework attaches the returned view itself.
        ActivityPreviewBinding inflated = ActivityPreviewBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflated.root;
        return constraintLayout;
    }

    @Override
    public final void onResume() {
        super.onResume();
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Runs on every resume, so the loader starts again each time the fragment returns to the
        // foreground. Being in lifecycleScope, it is cancelled when the fragment is destroyed.
        CoroutineBuilders.launch(lifecycleScope, Dispatchers.getMain(), new StatusMediaLoader(this, null), 2);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ActivityPreviewBinding activityPreviewBinding = this.binding;
        // The binding is null only if onCreateView has not run, so this guard skips the spinner
        // instead of throwing.
        if (activityPreviewBinding != null) {
            LinearLayout linearLayout = (LinearLayout) activityPreviewBinding.progressView;
            linearLayout.setVisibility(View.VISIBLE);
        }
        this.contentObserverCallback = new FragmentRef(this, 0);
        FragmentActivity activity = getActivity();
        // getActivity returns null when the fragment is detached; in that case mediaObserver stays
        // null and any later use must allow for it.
        if (activity != null) {
            this.mediaObserver = new DocumentTreeObserver(activity, this.contentObserverCallback);
        }
        // Both branches observe the same savedStatuses and differ only in the callback's mode
        // argument. Observing with the view lifecycle owner removes the observer when the view is
        // destroyed, so a recreated view does not gain duplicate observers.
        if (Build.VERSION.SDK_INT < 30) {
            LiveData liveData = ((HomeViewModel) ((Lazy) this.viewModelLazy).getValue()).repository.savedStatuses;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            DownloadedListCallback downloadedListCallback = new DownloadedListCallback(this, 0);
            liveData.observe(viewLifecycleOwner, new ObserverFunctionWrapper(12, downloadedListCallback));
            return;
        }
        LiveData liveData2 = ((HomeViewModel) ((Lazy) this.viewModelLazy).getValue()).repository.savedStatuses;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        DownloadedListCallback downloadedListCallback2 = new DownloadedListCallback(this, 1);
        liveData2.observe(viewLifecycleOwner2, new ObserverFunctionWrapper(12, downloadedListCallback2));
    }
}
