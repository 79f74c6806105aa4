/*
 * Hosts a two-page downloads screen: a tab strip tied to a view pager, a toolbar with image icons,
 * two checkboxes, a title text and an optional native ad slot. onCreateView builds the
 * SetupPageBinding. onViewCreated then loads the ad, titles the tabs, picks the starting page from
 * the stored "percentage" value, restores the grid icon, wires the click listeners and subscribes
 * to the view model's LiveData streams. Which toolbar icons are visible depends on the current
 * page, the selectionMode flag and the "showDelete" preference, and DownloadsTabChangeListener and
 * resetSelectionUi apply these rules again when the page changes. Prefs and view model are created
 * on first access, and every view update here re-reads binding and skips itself while binding is
 * null.
 */
package app.ui.actions;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;

import app.ads.AdHelper;
import app.ads.AppPrefs;
import app.ads.StoriesStore;
import app.binding.SetupPageBinding;
import app.db.query.LazyInitializer;
import app.dispatch2.CallbackDispatcher;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import app.gallery.FragmentActivityProvider;
import app.navigation.ViewModelFactoryLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.core.LazyImpl;
import kotlin.LazyThreadSafetyMode;
import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.adsModel.AdConfigData;
import free.video.downloader.statussaver.services.AdvanceDownloaderService;
import free.video.downloader.statussaver.utils.SmartViewPager;
import kotlin.LazyKt;
import com.google.android.material.tabs.TabLayout.Tab;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

public final class DownloadsFragment extends Fragment {

    /**
     * Static, so one value is shared by every instance of this fragment; resetSelectionUi clears
     * it when it hides the second checkbox and the input field.
     */
    public static boolean selectionBarShown;
    /**
     * Set only by onCreateView once every required child view has been found; until then it is
     * null and each helper below does nothing to the views.
     */
    public SetupPageBinding binding;
    public long lastUpdateTime;
    /**
     * Shown as a number in the toolbar title by DownloadsTabChangeListener while selectionMode is
     * on.
     */
    public int selectedCount;
    /**
     * Cleared by clearSelection; DownloadsTabChangeListener reads it on page 0 to choose between
     * the selection toolbar and the normal icons.
     */
    public boolean selectionMode;
    /**
     * Loaded from the "isGridView" preference in onViewCreated; it stays false when AppPrefs has
     * no SharedPreferences.
     */
    public boolean isGridView;
    public final int requestLimit;
    /**
     * Resolved by getPrefs, so the AppPrefs instance is built on first use and then reused for the
     * life of this fragment.
     */
    public final LazyImpl prefsLazy$delegate;
    public final Object viewModelLazy$delegate;

    /**
     * The constructor only builds lazy holders, so neither prefs nor view model exists until the
     * first getPrefs or getViewModel call, which happens after the fragment is attached.
     */
    public DownloadsFragment() {
        requestLimit = 1000;
        LazyInitializer initializer = new LazyInitializer(11);
        prefsLazy$delegate = new LazyImpl(initializer);
        FragmentActivityProvider provider = new FragmentActivityProvider(this, 4);
        // NONE mode does no locking, so the first getViewModel call must come from a single
        // thread; here all callers are lifecycle and listener callbacks on the main thread.
        viewModelLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(15, this, provider));
    }

    /**
     * Undoes the selection bar and sets optionViewB for the current page. If the second checkbox
     * is showing, it hides that checkbox and the input field, schedules DelayedActionRunnable in
     * mode 1 and clears selectionBarShown; it always unchecks the second checkbox. On page 1,
     * InProgressFragment.sInitialized acts as a one-shot flag: when true it is reset and
     * optionViewB is hidden; when false optionViewB is shown. On page 0 optionViewB is left as it
     * is.
     */
    public final void resetSelectionUi() {

        SetupPageBinding binding = this.binding;
        if (binding != null && binding.secondCheckBox.getVisibility() == View.VISIBLE) {
            binding = this.binding;
            if (binding != null) {
                binding.secondCheckBox.setVisibility(View.GONE);
            }

            binding = this.binding;
            if (binding != null) {
                ((AppCompatTextView) binding.inputField).setVisibility(View.GONE);
            }

            (new Handler(Looper.getMainLooper())).postDelayed(new DelayedActionRunnable(this, 1), 100L);
            selectionBarShown = false;
        }

        binding = this.binding;
        if (binding != null) {
            binding.secondCheckBox.setChecked(false);
        }

        binding = this.binding;
        if (binding != null && ((SmartViewPager) binding.optionViewD).getCurrentItem() == 1) {
            // Trace: the first call with the flag true hides optionViewB and sets the flag to
            // false, so a later call on page 1 shows optionViewB again unless something sets the
            // flag in between.
            if (InProgressFragment.sInitialized) {
                InProgressFragment.sInitialized = false;
                binding = this.binding;
                if (binding != null) {
                    ((AppCompatImageView) binding.optionViewB).setVisibility(View.GONE);
                    return;
                }
            } else {
                binding = this.binding;
                if (binding != null) {
                    ((AppCompatImageView) binding.optionViewB).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Inflates the layout and looks up each required child in a fixed order. Before each lookup,
     * id is set to the view being searched for, so a null result falls out of the nested ifs to
     * the throw below with that view's id still in id. The binding is stored and the root returned
     * only when all thirteen children are found.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558541, container, false);
        int id = 2131362040;
        MaterialCheckBox firstCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131362040);
        if (firstCheckBox != null) {
            id = 2131362041;
            MaterialCheckBox secondCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131362041);
            if (secondCheckBox != null) {
                id = 2131362294;
                FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362294);
                if (firstFrame != null) {
                    id = 2131362297;
                    FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362297);
                    if (secondFrame != null) {
                        id = 2131362490;
                        AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362490);
                        if (firstImage != null) {
                            id = 2131362495;
                            AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362495);
                            if (secondImage != null) {
                                id = 2131362500;
                                AppCompatImageView thirdImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362500);
                                if (thirdImage != null) {
                                    id = 2131363040;
                                    AppCompatImageView fourthImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363040);
                                    if (fourthImage != null) {
                                        id = 2131363103;
                                        SmartViewPager viewPager = (SmartViewPager) ViewBindings.findChildViewById(view, 2131363103);
                                        if (viewPager != null) {
                                            id = 2131363160;
                                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131363160);
                                            if (tabLayout != null) {
                                                id = 2131363168;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131363168);
                                                if (toolbar != null) {
                                                    id = 2131363204;
                                                    AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363204);
                                                    if (firstText != null) {
                                                        id = 2131363205;
                                                        AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363205);
                                                        if (secondText != null) {
                                                            // The layout root must be a ConstraintLayout; any
                                                            // other root type fails here with a
                                                            // ClassCastException.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            binding = new SetupPageBinding(root, firstCheckBox, secondCheckBox, firstFrame, secondFrame, firstImage, secondImage, thirdImage, fourthImage, viewPager, tabLayout, toolbar, firstText, secondText);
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
                    }
                }
            }
        }

        // Example: if every view up to the tab layout is found but the toolbar lookup returns
        // null, id still holds the toolbar's id, so the message gives that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Destroys the native ad held in the static AdHelper.nativeAd when this view goes away,
     * releasing the ad's resources along with the screen that showed it.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        NativeAd nativeAd = AdHelper.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * root.post runs the mode-0 DelayedActionRunnable on the main thread after the current
     * message, once resume has finished; the tab listener posts the same runnable on each tab
     * selection.
     */
    @Override
    public final void onResume() {
        View root = getView();
        if (root != null) {
            root.post(new DelayedActionRunnable(this, 0));
        }
        super.onResume();
    }

    /**
     * Wires the screen after the binding exists. The steps run in this order: ad, tab titles,
     * starting page, grid icon, toolbar icons, click listeners, LiveData observers and finally the
     * tab listener.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The ad is requested only when the lower ad-slot config enables ads; the container is
        // null when binding is null, and the last argument falls back to 0 when StoriesStore has
        // no preferences.
        boolean enableAds = ActivitySplash.adConfigSlotLowerX.getEnableAds();
        View filterView = null;
        if (enableAds) {
            FragmentActivity activity = getActivity();
            SetupPageBinding adBinding = this.binding;
            FrameLayout adContainer = adBinding != null ? (FrameLayout) adBinding.primaryView : null;
            AdConfigData adConfig = ActivitySplash.adConfigSlotLowerX;
            SharedPreferences storiesPrefs = StoriesStore.prefs;
            AdHelper.loadNativeAd(activity, adContainer, null, adConfig, storiesPrefs != null ? storiesPrefs.getInt("nativeDownloadTabAdInstaDownload", 0) : 0);
        }

        // percentage and language are null only when AppPrefs has no SharedPreferences; otherwise
        // a missing key gives "".
        SharedPreferences prefs = getPrefs().prefs;
        String percentage;
        if (prefs != null) {
            percentage = prefs.getString("percentage", "");
        } else {
            percentage = null;
        }

        SharedPreferences prefs1 = getPrefs().prefs;
        String language;
        if (prefs1 != null) {
            language = prefs1.getString("selectedLanguage", "");
        } else {
            language = null;
        }

        String secondTabTitle = getString(2132017465);
        Intrinsics.checkNotNullExpressionValue(secondTabTitle, "getString(...)");
        String firstTabTitle = getString(2132017425);
        Intrinsics.checkNotNullExpressionValue(firstTabTitle, "getString(...)");
        Boolean hasLanguage;
        // hasLanguage is null only when language is null, and checkNotNull then throws, so this
        // method needs AppPrefs.prefs to be present.
        if (language != null) {
            hasLanguage = language.length() > 0;
        } else {
            hasLanguage = null;
        }

        Intrinsics.checkNotNull(hasLanguage);
        // Greek tab titles are shortened with an ellipsis
        if (hasLanguage && StringsKt.contains(language, "Greek", false)) {
            secondTabTitle = getString(2132017465);
            Intrinsics.checkNotNullExpressionValue(secondTabTitle, "getString(...)");
            // Example: a 14-character second title becomes its first 10 characters plus an
            // ellipsis, 11 characters in all; the first title is cut at 8 the same way. Titles at
            // or under the limit stay unchanged.
            if (secondTabTitle.length() > 10) {
                String shortTitle = secondTabTitle.substring(0, 10);
                Intrinsics.checkNotNullExpressionValue(shortTitle, "substring(...)");
                secondTabTitle = shortTitle.concat("\u2026");
                Intrinsics.checkNotNullExpressionValue(secondTabTitle, "toString(...)");
            }

            firstTabTitle = getString(2132017425);
            Intrinsics.checkNotNullExpressionValue(firstTabTitle, "getString(...)");
            if (firstTabTitle.length() > 8) {
                String shortTitle = firstTabTitle.substring(0, 8);
                Intrinsics.checkNotNullExpressionValue(shortTitle, "substring(...)");
                firstTabTitle = shortTitle.concat("\u2026");
                Intrinsics.checkNotNullExpressionValue(firstTabTitle, "toString(...)");
            }
        }

        SetupPageBinding binding = this.binding;
        if (binding != null) {
            ((TabLayout) binding.optionViewE).newTab().setText(firstTabTitle);
        }

        binding = this.binding;
        if (binding != null) {
            ((TabLayout) binding.optionViewE).newTab().setText(secondTabTitle);
        }

        // Two blank tabs are added with the first selected; setupWithViewPager below rebuilds the
        // tabs from the pager's adapter, so the titles are set afterwards by index.
        binding = this.binding;
        if (binding != null) {
            TabLayout tabLayout = (TabLayout) binding.optionViewE;
            tabLayout.addTab(tabLayout.newTab(), true);
        }

        binding = this.binding;
        if (binding != null) {
            TabLayout tabLayout = (TabLayout) binding.optionViewE;
            tabLayout.addTab(tabLayout.newTab(), false);
        }

        binding = this.binding;
        if (binding != null) {
            ((TabLayout) binding.optionViewE).setupWithViewPager((SmartViewPager) binding.optionViewD);
        }

        // getTabAt returns null when the adapter has fewer pages than the index, and that title is
        // then skipped.
        binding = this.binding;
        if (binding != null) {
            Tab firstTab = ((TabLayout) binding.optionViewE).getTabAt(0);
            if (firstTab != null) {
                firstTab.setText(firstTabTitle);
            }
        }

        binding = this.binding;
        if (binding != null) {
            Tab secondTab = ((TabLayout) binding.optionViewE).getTabAt(1);
            if (secondTab != null) {
                secondTab.setText(secondTabTitle);
            }
        }

        // Only the exact strings "0" and "100" open page 0; any other value, including "", null or
        // "42", opens page 1.
        if (!Intrinsics.areEqual(percentage, "0") && !Intrinsics.areEqual(percentage, "100")) {
            binding = this.binding;
            if (binding != null) {
                ((SmartViewPager) binding.optionViewD).setCurrentItem(1);
            }
        } else {
            binding = this.binding;
            if (binding != null) {
                ((SmartViewPager) binding.optionViewD).setCurrentItem(0);
            }
        }

        // A null gridView means prefs are absent; isGridView then keeps its default and the icon
        // is not touched.
        SharedPreferences prefs2 = getPrefs().prefs;
        Boolean gridView;
        if (prefs2 != null) {
            gridView = prefs2.getBoolean("isGridView", false);
        } else {
            gridView = null;
        }

        if (gridView != null) {
            isGridView = gridView;
            updateGridIcon(gridView);
        }

        // filterView is the toolbar's second child; it stays null when binding is null or when the
        // toolbar has fewer than two children, because getChildAt returns null out of range.
        binding = this.binding;
        if (binding != null) {
            filterView = ((Toolbar) binding.optionViewF).getChildAt(1);
        }

        if (filterView != null) {
            filterView.setVisibility(View.GONE);
        }

        binding = this.binding;
        // On page 1, when titleText is hidden, iconView and optionViewC follow the "showDelete"
        // preference, then optionViewB is hidden and optionViewA is shown. On page 0, iconView,
        // filterView, optionViewC and optionViewA are hidden, and optionViewB follows the active
        // download count.
        if (binding != null && ((SmartViewPager) binding.optionViewD).getCurrentItem() == 1) {
            binding = this.binding;
            if (binding != null && binding.titleText.getVisibility() == View.GONE) {
                SharedPreferences prefs3 = getPrefs().prefs;
                if (prefs3 != null && prefs3.getBoolean("showDelete", false)) {
                    binding = this.binding;
                    if (binding != null) {
                        binding.iconView.setVisibility(View.VISIBLE);
                    }

                    binding = this.binding;
                    if (binding != null) {
                        ((AppCompatImageView) binding.optionViewC).setVisibility(View.VISIBLE);
                    }
                } else {
                    binding = this.binding;
                    if (binding != null) {
                        binding.iconView.setVisibility(View.GONE);
                    }

                    binding = this.binding;
                    if (binding != null) {
                        ((AppCompatImageView) binding.optionViewC).setVisibility(View.GONE);
                    }
                }
            }

            binding = this.binding;
            if (binding != null) {
                ((AppCompatImageView) binding.optionViewB).setVisibility(View.GONE);
            }

            binding = this.binding;
            if (binding != null) {
                ((AppCompatImageView) binding.optionViewA).setVisibility(View.VISIBLE);
            }
        } else {
            binding = this.binding;
            if (binding != null) {
                binding.iconView.setVisibility(View.GONE);
            }

            if (filterView != null) {
                filterView.setVisibility(View.GONE);
            }

            binding = this.binding;
            if (binding != null) {
                ((AppCompatImageView) binding.optionViewC).setVisibility(View.GONE);
            }

            binding = this.binding;
            if (binding != null) {
                ((AppCompatImageView) binding.optionViewA).setVisibility(View.GONE);
            }

            updateDownloadIcon();
        }

        // The same filterView reference is passed to the click listeners, to the history observer
        // and to the tab listener, so all of them act on the same toolbar child.
        if (filterView != null) {
            filterView.setOnClickListener(new SelectionModeClickListener(this, filterView, 1));
        }

        binding = this.binding;
        if (binding != null) {
            ((AppCompatImageView) binding.optionViewA).setOnClickListener(new ListToolbarClickListener(this, 4));
        }

        binding = this.binding;
        if (binding != null) {
            binding.iconView.setOnClickListener(new SelectionModeClickListener(this, filterView, 0));
        }

        binding = this.binding;
        if (binding != null) {
            ((AppCompatImageView) binding.optionViewB).setOnClickListener(new ListToolbarClickListener(this, 0));
        }

        binding = this.binding;
        if (binding != null) {
            binding.firstCheckBox.setOnClickListener(new ListToolbarClickListener(this, 1));
        }

        binding = this.binding;
        if (binding != null) {
            binding.secondCheckBox.setOnClickListener(new ListToolbarClickListener(this, 2));
        }

        binding = this.binding;
        if (binding != null) {
            ((AppCompatImageView) binding.optionViewC).setOnClickListener(new ListToolbarClickListener(this, 3));
        }

        // Ten streams are observed with the view's lifecycle owner, so each observer is removed
        // when the view is destroyed, and the set registered again on each onViewCreated call does
        // not add to the earlier ones.
        LiveData liveData = getViewModel().historyLiveData;
        LifecycleOwner owner = getViewLifecycleOwner();
        CallbackDispatcher dispatcher = new CallbackDispatcher(20, this, filterView);
        liveData.observe(owner, new ObserverFunctionWrapper(4, dispatcher));
        liveData = getViewModel().dialogLiveData;
        owner = getViewLifecycleOwner();
        FragmentStateObserver observer = new FragmentStateObserver(this, 0);
        liveData.observe(owner, new ObserverFunctionWrapper(4, observer));
        liveData = getViewModel().repository.statusLiveData;
        owner = getViewLifecycleOwner();
        observer = new FragmentStateObserver(this, 1);
        liveData.observe(owner, new ObserverFunctionWrapper(4, observer));
        liveData = getViewModel().shareLiveData;
        owner = getViewLifecycleOwner();
        observer = new FragmentStateObserver(this, 2);
        liveData.observe(owner, new ObserverFunctionWrapper(4, observer));
        liveData = getViewModel().queueLiveData;
        owner = getViewLifecycleOwner();
        observer = new FragmentStateObserver(this, 3);
        liveData.observe(owner, new ObserverFunctionWrapper(4, observer));
        liveData = getViewModel().categoryLiveData;
        owner = getViewLifecycleOwner();
        observer = new FragmentStateObserver(this, 4);
        liveData.observe(owner, new ObserverFunctionWrapper(4, observer));
        liveData = getViewModel().subCategoryLiveData;
        owner = getViewLifecycleOwner();
        observer = new FragmentStateObserver(this, 5);
        liveData.observe(owner, new ObserverFunctionWrapper(4, observer));
        liveData = getViewModel().filterLiveData;
        owner = getViewLifecycleOwner();
        observer = new FragmentStateObserver(this, 6);
        liveData.observe(owner, new ObserverFunctionWrapper(4, observer));
        liveData = getViewModel().sortLiveData;
        owner = getViewLifecycleOwner();
        observer = new FragmentStateObserver(this, 7);
        liveData.observe(owner, new ObserverFunctionWrapper(4, observer));
        liveData = getViewModel().pagesLiveData;
        owner = getViewLifecycleOwner();
        observer = new FragmentStateObserver(this, 8);
        liveData.observe(owner, new ObserverFunctionWrapper(4, observer));
        // The tab listener is added after the starting page and icons are set, so the selection
        // made above does not run its toolbar logic.
        binding = this.binding;
        if (binding != null) {
            ((TabLayout) binding.optionViewE).addOnTabSelectedListener(new DownloadsTabChangeListener(this, filterView));
        }
    }

    /**
     * optionViewB is shown while AdvanceDownloaderService reports any active download and hidden
     * when activeCount is 0.
     */
    public final void updateDownloadIcon() {
        int notifyId = AdvanceDownloaderService.downloadNotifyId;
        if (AdvanceDownloaderService.activeCount == 0) {
            SetupPageBinding binding = this.binding;
            if (binding != null) {
                AppCompatImageView downloadIcon = (AppCompatImageView) binding.optionViewB;
                if (downloadIcon != null) {
                    downloadIcon.setVisibility(View.GONE);
                    return;
                }
            }
        } else {
            SetupPageBinding binding = this.binding;
            if (binding != null) {
                AppCompatImageView downloadIcon = (AppCompatImageView) binding.optionViewB;
                if (downloadIcon != null) {
                    downloadIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Leaves selection mode: it hides titleText and the first checkbox, restores the toolbar
     * title, shows optionViewA and optionViewC, posts false to two view-model flags and unchecks
     * the first checkbox. optionViewC is shown here whatever the "showDelete" preference says.
     */
    public final void clearSelection() {
        selectionMode = false;
        SetupPageBinding binding = this.binding;
        if (binding != null) {
            View titleText = binding.titleText;
            if (titleText != null) {
                titleText.setVisibility(View.GONE);
            }
        }

        binding = this.binding;
        if (binding != null) {
            View firstCheckBox = binding.firstCheckBox;
            if (firstCheckBox != null) {
                firstCheckBox.setVisibility(View.GONE);
            }
        }

        binding = this.binding;
        if (binding != null) {
            Toolbar toolbar = (Toolbar) binding.optionViewF;
            if (toolbar != null) {
                toolbar.setTitle(getString(2132017328));
            }
        }

        binding = this.binding;
        if (binding != null) {
            AppCompatImageView imageA = (AppCompatImageView) binding.optionViewA;
            if (imageA != null) {
                imageA.setVisibility(View.VISIBLE);
            }
        }

        binding = this.binding;
        if (binding != null) {
            AppCompatImageView imageC = (AppCompatImageView) binding.optionViewC;
            if (imageC != null) {
                imageC.setVisibility(View.VISIBLE);
            }
        }

        androidx.lifecycle.MutableLiveData uploadLiveData = getViewModel().uploadLiveData;
        Boolean unchecked = Boolean.FALSE;
        // postValue can be called from any thread; observers get the value later on the main
        // thread, and if two values are posted before dispatch only the last is delivered.
        uploadLiveData.postValue(unchecked);
        getViewModel().dateLiveData.postValue(unchecked);
        binding = this.binding;
        if (binding != null) {
            MaterialCheckBox firstCheckBox = binding.firstCheckBox;
            if (firstCheckBox != null) {
                firstCheckBox.setChecked(false);
            }
        }
    }

    /**
     * The first call builds the view model through the factory lambda; later calls return the same
     * instance.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) ((Lazy) viewModelLazy$delegate).getValue();
    }

    /**
     * The AppPrefs it returns may carry a null prefs field, which most callers in this class check
     * before reading.
     */
    public final AppPrefs getPrefs() {
        return (AppPrefs) prefsLazy$delegate.getValue();
    }

    /**
     * Only the drawable of optionViewC changes here; its visibility is managed by the page and
     * selection logic elsewhere in this class.
     */
    public final void updateGridIcon(boolean isGrid) {
        if (isGrid) {
            SetupPageBinding binding = this.binding;
            if (binding != null) {
                AppCompatImageView gridIcon = (AppCompatImageView) binding.optionViewC;
                if (gridIcon != null) {
                    gridIcon.setImageResource(2131231108);
                    return;
                }
            }
        } else {
            SetupPageBinding binding = this.binding;
            if (binding != null) {
                AppCompatImageView gridIcon = (AppCompatImageView) binding.optionViewC;
                if (gridIcon != null) {
                    gridIcon.setImageResource(2131231089);
                }
            }
        }
    }
}
