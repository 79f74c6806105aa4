/*
 * Shows a list of private videos with multi-select, search and an optional banner ad. onCreateView
 * binds the required views into a SearchBinding held in binding, and onDestroyView clears it, so
 * every later view access checks binding for null. onViewCreated asks the repository for data,
 * observes privateVideos from HomeViewModel, and wires the toolbar, back button, btn_unhide button
 * and search view. Selection state lives in selectedItems and isSelecting. setItemChecked grows or
 * shrinks it, and showSearchView, resetSelectionHeader and onBackPressed return the screen to
 * search mode.
 */
package app.ui.actions;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.adapter.DispatchRunnable;
import app.ads.ClickHandler;
import app.ads.MediaActionListener;
import app.binding.SearchBinding;
import app.dispatch2.ActionInvoker;
import app.dispatch2.CallbackDispatcher;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import app.download.ui.VideoListAdapter;
import app.gallery.FragmentActivityProvider;
import app.navigation.ViewModelFactoryLambda;
import status.StatusRepository;
import app.tasks.TaskExecutor;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import statussaver.ui.ActionHandler;

import java.io.File;
import java.util.ArrayList;

public final class PrivateMediaFragment extends Fragment implements MediaActionListener {
    /**
     * Non-null only between onCreateView and onDestroyView. Holds the button, ad container, back
     * button, recycler view, search view and toolbar.
     */
    public SearchBinding binding;
    public final ArrayList pendingItems;
    public boolean isSearchOpen;
    public boolean isSelecting;
    public final VideoListAdapter adapter;
    public final Handler mainHandler;
    /**
     * A Kotlin Lazy stored as Object; getViewModel casts it back and reads its value.
     */
    public final Object viewModelLazy;
    /**
     * Items picked in selection mode, taken from items by adapter position. Removal matches by
     * equals and takes out one copy.
     */
    public final ArrayList selectedItems;
    /**
     * The list that setItemChecked indexes by position, so its order must match the adapter's
     * rows.
     */
    public ArrayList items = new ArrayList();
    private AdView bannerAdView;

    public PrivateMediaFragment() {
        FragmentActivityProvider provider = new FragmentActivityProvider(this, 8);
        // The view model is created on the first getViewModel call by ViewModelFactoryLambda with
        // the activity provider. LazyThreadSafetyMode.NONE skips locking, so the first access must
        // not race across threads.
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(12, this, provider));
        this.pendingItems = new ArrayList();
        this.selectedItems = new ArrayList();
        this.adapter = new VideoListAdapter();
        // Handler bound to the main looper; resetSelectionHeader posts its delayed work here.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Sets the toolbar title to a zero count, drops the list's bottom padding, then runs
     * ToastOrRetryRunnable in mode 1 on the main thread after 500 ms. When binding is null the
     * view updates are skipped, but the delayed task is still posted.
     */
    public static final void resetSelectionHeader(PrivateMediaFragment privateMediaFragment) {
        SearchBinding binding = privateMediaFragment.binding;
        if (binding != null) {
            ((Toolbar) binding.toolbar).setTitle("0 " + privateMediaFragment.getString(R.string.selected));
        }
        SearchBinding binding2 = privateMediaFragment.binding;
        if (binding2 != null) {
            ((RecyclerView) binding2.recyclerView).setPadding(0, 0, 0, 0);
        }
        privateMediaFragment.mainHandler.postDelayed(new ToastOrRetryRunnable(privateMediaFragment, 1), 500L);
    }

    @Override
    public final void setItemChecked(int position, boolean checked) {
        ArrayList selectedItems = this.selectedItems;
        if (checked) {
            SearchBinding binding = this.binding;
            if (binding != null) {
                ((MaterialButton) binding.button).setVisibility(View.VISIBLE);
            }
            SearchBinding binding2 = this.binding;
            if (binding2 != null) {
                ((SearchView) binding2.searchView).setVisibility(View.GONE);
            }
            selectedItems.add(this.items.get(position));
        } else {
            selectedItems.remove(this.items.get(position));
        }
        SearchBinding binding3 = this.binding;
        if (binding3 != null) {
            ((Toolbar) binding3.toolbar).setTitle(selectedItems.size() + " " + getString(R.string.selected));
        }
        if (selectedItems.size() > 0) {
            SearchBinding binding4 = this.binding;
            if (binding4 != null) {
                ((MaterialButton) binding4.button).setVisibility(View.VISIBLE);
            }
            SearchBinding binding5 = this.binding;
            if (binding5 != null) {
                ((SearchView) binding5.searchView).setVisibility(View.GONE);
            }
            SearchBinding binding6 = this.binding;
            if (binding6 != null) {
                ((RecyclerView) binding6.recyclerView).setPadding(0, 0, 0, 160);
            }
        } else {
            showSearchView();
        }
    }

    @Override
    public final void onItemSaved(int position, VideoDetailsBucket item, File file) {
    }

    @Override
    public final void showThumbnail(File file, VideoDetailsBucket videoDetailsBucket, int i, ImageView imageView) {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.fragment_loadprivate, viewGroup, false);
        int id = R.id.btn_unhide;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.btn_unhide);
        if (materialButton != null) {
            id = R.id.faullAds;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.faullAds);
            if (frameLayout != null) {
                id = R.id.main_icon;
                if ((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.main_icon) != null) {
                    id = R.id.private_back_btn;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.private_back_btn);
                    if (appCompatImageView2 != null) {
                        id = R.id.private_header_field;
                        if ((AppBarLayout) ViewBindings.findChildViewById(viewInflate, R.id.private_header_field) != null) {
                            id = R.id.private_header_layout;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.private_header_layout);
                            if (relativeLayout != null) {
                                id = R.id.recycler_videos_private_list;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.recycler_videos_private_list);
                                if (recyclerView != null) {
                                    id = R.id.private_search;
                                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(viewInflate, R.id.private_search);
                                    if (searchView != null) {
                                        id = R.id.private_toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(viewInflate, R.id.private_toolbar);
                                        if (toolbar != null) {
                                            ConstraintLayout root = (ConstraintLayout) viewInflate;
                                            binding = new SearchBinding(root, materialButton, frameLayout, appCompatImageView2, relativeLayout, recyclerView, searchView, toolbar, 4);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The banner is built only when the ad settings enable it and the fragment has an
        // activity. Without an ad container the AdView is still created and loaded, but it is not
        // added to the layout.
        if (ActivitySplash.Companion.getPrivateVideoBannerAd().getEnableAds()) {
            Activity activity = getActivity();
            SearchBinding binding = this.binding;
            ViewGroup frameLayout = binding != null ? (FrameLayout) binding.adContainer : null;
            String adId = ActivitySplash.Companion.getPrivateVideoBannerAd().getIdAds();
            Intrinsics.checkNotNullParameter(adId, "adId");
            if (activity != null) {
                AdView adView = new AdView(activity);
                adView.setAdUnitId(adId);
                // Kept so onDestroyView can destroy it.
                this.bannerAdView = adView;
                if (frameLayout != null) {
                    frameLayout.addView(adView);
                }
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The adaptive width is passed in dp: a 1080 px wide screen at density 2.75 gives
                // 1080 / 2.75, truncated to 392.
                AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / displayMetrics.density));
                Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc…AdaptiveBannerAdSize(...)");
                adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
                adView.loadAd(new AdRequest.Builder().build());
            }
        }
        HomeViewModel viewModel = getViewModel();
        viewModel.getClass();
        // The dispatcher links this fragment and the view model, and runs as a repository task
        // through ActionInvoker mode 16. The getClass() calls throw if the view model or
        // repository is null.
        CallbackDispatcher callback = new CallbackDispatcher(1, this, viewModel);
        StatusRepository repository = viewModel.repository;
        repository.getClass();
        TaskExecutor.execute(repository, new ActionInvoker(16, repository, callback));
        SearchBinding binding2 = this.binding;
        if (binding2 != null) {
            ((RecyclerView) binding2.recyclerView).setAdapter(this.adapter);
        }
        LiveData privateVideos = getViewModel().privateVideos;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ActionHandler actionHandler = new ActionHandler(this, 11);
        // Bound to the view lifecycle owner, so LiveData stops delivering to ActionHandler once
        // the view is destroyed. Each new view creation adds a fresh observer.
        privateVideos.observe(viewLifecycleOwner, new ObserverFunctionWrapper(2, actionHandler));
        SearchBinding binding3 = this.binding;
        if (binding3 != null) {
            // The toolbar child at index 1 gets the click handler. If the toolbar has fewer
            // children, nothing is attached.
            View childAt = ((Toolbar) binding3.toolbar).getChildAt(1);
            if (childAt != null) {
                childAt.setOnClickListener(new ActionClickListener(this, 0));
            }
        }
        SearchBinding binding4 = this.binding;
        if (binding4 != null) {
            ((AppCompatImageView) binding4.backButton).setOnClickListener(new ActionClickListener(this, 1));
        }
        SearchBinding binding5 = this.binding;
        if (binding5 != null) {
            ((MaterialButton) binding5.button).setOnClickListener(new ClickHandler(19, this, view));
        }
        SearchBinding binding6 = this.binding;
        if (binding6 != null) {
            ((SearchView) binding6.searchView).setOnSearchClickListener(new ActionClickListener(this, 2));
        }
        SearchBinding binding7 = this.binding;
        if (binding7 != null) {
            ((SearchView) binding7.searchView).setOnQueryTextFocusChangeListener(new SearchFocusListener(this, 3));
        }
        SearchBinding binding8 = this.binding;
        if (binding8 != null) {
            ((SearchView) binding8.searchView).setOnQueryTextListener(new SearchQueryListener(this));
        }
    }

    @Override
    public void onDestroyView() {
        // Destroys the banner and drops binding before the superclass call. Callbacks arriving
        // after this see a null binding and skip their view work.
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
            this.bannerAdView = null;
        }
        this.binding = null;
        super.onDestroyView();
    }

    public final HomeViewModel getViewModel() {
        // The first call triggers creation of the view model; later calls return the same
        // instance.
        return (HomeViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    /**
     * Leaves selection mode in the UI: hides the btn_unhide button, shows the search view and
     * removes the bottom padding. selectedItems is not cleared here; callers that need an empty
     * selection clear it themselves, as onBackPressed does.
     */
    public final void showSearchView() {
        this.isSelecting = false;
        SearchBinding binding = this.binding;
        if (binding != null) {
            View materialButton = (MaterialButton) binding.button;
            if (materialButton != null) {
                materialButton.setVisibility(View.GONE);
            }
        }
        SearchBinding binding2 = this.binding;
        if (binding2 != null) {
            View searchView = (SearchView) binding2.searchView;
            if (searchView != null) {
                searchView.setVisibility(View.VISIBLE);
            }
        }
        SearchBinding binding3 = this.binding;
        if (binding3 != null) {
            View recyclerView = (RecyclerView) binding3.recyclerView;
            if (recyclerView != null) {
                recyclerView.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Handles back in three tiers, one per press. An open search is collapsed first. Otherwise an
     * active or non-empty selection is cleared, the title reset and every adapter row unselected.
     * Only when neither applies does revealLoadPrivate run.
     */
    public final void onBackPressed() {
        SearchView searchView;
        Toolbar toolbar;
        if (this.isSearchOpen) {
            this.isSearchOpen = false;
            SearchBinding binding = this.binding;
            if (binding != null && (searchView = (SearchView) binding.searchView) != null) {
                searchView.onActionViewCollapsed();
            }
            return;
        }
        ArrayList arrayList = this.selectedItems;
        if (this.isSelecting || !arrayList.isEmpty()) {
            SearchBinding binding2 = this.binding;
            if (binding2 != null && (searchView = (SearchView) binding2.searchView) != null) {
                searchView.onActionViewCollapsed();
            }
            this.isSelecting = false;
            arrayList.clear();
            showSearchView();
            SearchBinding binding3 = this.binding;
            if (binding3 != null && (toolbar = (Toolbar) binding3.toolbar) != null) {
                // The count is read after clear, so the title reads 0 here.
                toolbar.setTitle(arrayList.size() + " " + getString(R.string.selected));
            }
            // isSelecting was just set to false, so this always passes false to the adapter.
            this.adapter.selectAll(this.isSelecting);
            return;
        }
        revealLoadPrivate();
    }

    /**
     * Hands the list and this listener to the adapter, then refreshes twice: first with
     * selectionMode false, then with it true, so the final state always has selectionMode on.
     * this.items is left unchanged.
     */
    public final void setDetailsList(ArrayList detailsList) {
        Intrinsics.checkNotNullParameter(detailsList, "detailsList");
        VideoListAdapter adapter = this.adapter;
        adapter.selectionMode = false;
        adapter.items = detailsList;
        adapter.listener = this;
        adapter.notifyDataSetChanged();
        adapter.selectionMode = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks up the fragment tagged "loadPrivate". If it is a PinLockFragment whose sorry_field is
     * GONE (8 is View.GONE), its card_pin is made visible. A missing activity, fragment or view
     * skips that part.
     */
    public final void revealLoadPrivate() {
        View view;
        CardView cardView;
        FragmentActivity activity = getActivity();
        FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("loadPrivate") : null;
        PinLockFragment pinLockFragment = fragment instanceof PinLockFragment ? (PinLockFragment) fragment : null;
        if (pinLockFragment != null) {
            View view3 = pinLockFragment.getView();
            ConstraintLayout constraintLayout = view3 != null ? (ConstraintLayout) view3.findViewById(R.id.sorry_field) : null;
            if (constraintLayout != null && constraintLayout.getVisibility() == 8 && (view = pinLockFragment.getView()) != null && (cardView = (CardView) view.findViewById(R.id.card_pin)) != null) {
                cardView.setVisibility(View.VISIBLE);
            }
        }
        View view4 = getView();
        if (view4 != null) {
            // Posted to this view's message queue, so the DispatchRunnable runs after the current
            // message finishes. With no view it is not run at all.
            view4.post(new DispatchRunnable(22, activity, this));
        }
    }
}
