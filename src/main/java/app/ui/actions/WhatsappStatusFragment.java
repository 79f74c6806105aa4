/*
 * Fragment that hosts the tabbed status viewer. It inflates its layout and binds five required
 * views, throwing if any is missing. onResume checks which status folders exist, checking legacy
 * paths as well below API 30. When only one variant is present it records "w" or "wb" in prefs and
 * sets the toolbar title; when none is present it opens a fallback. onViewCreated loads a native
 * ad, sets the title from prefs, builds the tabs and links them to the pager, and wires a toolbar
 * click. Below API 30 it also requests storage permission or starts a refresh coroutine. It sets
 * viewReady last, and updateToolbarTitle does nothing until that flag is set.
 */
package app.ui.actions;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.AdHelper;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.StoriesStore;
import app.binding.CreatorItemBinding;
import app.callbacks.MultiCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import coroutines.CoroutineBuilders;
import kotlin.Lazy;
import app.core.LazyImpl;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import app.db.query.PreferencesInitializer;
import app.dispatch2.HomeViewModel;
import app.gallery.FragmentActivityProvider;
import app.navigation.ViewModelFactoryLambda;
import androidx.activity.result.ActivityResultLauncher;
import app.scan.ActivityContracts;
import app.tabs.TabSelectionListener;
import app.ui.dialogs.ViewClickListener;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.model.adsModel.AdConfigData;
import free.video.downloader.statussaver.utils.SmartViewPager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class WhatsappStatusFragment extends Fragment
{
    /**
     * Null until onCreateView succeeds. Every read in this class checks it for null first.
     */
    public CreatorItemBinding binding;
    /**
     * Set to true at the end of onViewCreated and not reset anywhere in this class.
     */
    public boolean viewReady;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;
    public final Object viewModelLazy;
    public final LazyImpl prefsLazy;

    public WhatsappStatusFragment()
    {
        FragmentActivityProvider activityProvider = new FragmentActivityProvider(this, 18);
        // LazyThreadSafetyMode.NONE adds no locking, so the view model must first be read from one
        // thread only.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(29, this, activityProvider));
        PreferencesInitializer prefsInitializer = new PreferencesInitializer(this, 21);
        this.prefsLazy = new LazyImpl(prefsInitializer);
    }

    public final HomeViewModel getMainViewModel() {
        return (HomeViewModel) ((Lazy) viewModelLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity result launchers must be registered before the fragment reaches STARTED, and
        // onCreate meets that requirement.
        permissionLauncher =
                registerForActivityResult(
                        new ActivityContracts(4),
                        new MultiCallback(this, 15));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is not attached to the container here (attachToRoot is false); the fragment
        // manager attaches the returned root.
        View rootView = inflater.inflate(2131558560, container, false);
        int id_wa;

        // id_wa holds the id currently being looked up, so the exception below names the first
        // required view that was not found.
        id_wa = 2131361920;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id_wa);
        if(appBarLayout != null)
        {
            id_wa = 2131362294;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id_wa);
            if(frameLayout != null)
            {
                id_wa = 2131363108;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id_wa);
                if(tabLayout != null)
                {
                    id_wa = 2131363162;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id_wa);
                    if(toolbar != null)
                    {
                        id_wa = 2131363385;
                        SmartViewPager smartViewPager = (SmartViewPager) ViewBindings.findChildViewById(rootView, id_wa);
                        if(smartViewPager != null)
                        {
                            binding = new CreatorItemBinding((ConstraintLayout)rootView, frameLayout, tabLayout, toolbar, smartViewPager, 15);
                            return rootView;
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its resource name for the exception message.
        String resId = rootView.getResources().getResourceName(id_wa);
        throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityResultLauncher<String[]> launcher = permissionLauncher;
        if (launcher != null) {
            launcher.unregister();
        }
    }

    @Override
    public final void onResume()
    {
        boolean hasBusiness;
        boolean hasWhatsapp;
        // Below API 30, each variant counts as present if either its legacy root-level folder or
        // its Android/media folder exists.
        if (Build.VERSION.SDK_INT < 30)
        {
            boolean baseWa = AppUtils.fileExistsInStorage("WhatsApp/Media/.Statuses");
            // hasBusiness starts as true and is cleared only when both business paths are absent.
            hasBusiness = true;
            if (!baseWa && !AppUtils.fileExistsInStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses")) {
                hasWhatsapp = false;
            } else {
                hasWhatsapp = true;
            }
            if (!AppUtils.fileExistsInStorage("WhatsApp Business/Media/.Statuses")
                    && !AppUtils.fileExistsInStorage(
                            "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                hasBusiness = false;
            }
        }
        else
        {
            hasWhatsapp = AppUtils
                    .fileExistsInStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
            hasBusiness = AppUtils
                    .fileExistsInStorage(
                            "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        }
        // When both variants are present, no choice is written and the title is not changed here;
        // updateToolbarTitle decides from the stored prefs.
        if(hasWhatsapp && hasBusiness)
        {
            updateToolbarTitle();
        }
        else if(hasWhatsapp)
        {
            // With only one variant present, that choice is saved so onViewCreated and
            // updateToolbarTitle pick the matching title.
            getPrefs().setString("whatsapp", "w");
            CreatorItemBinding currentBinding = binding;
            if (currentBinding != null) {
                String single = getString(2132017864);
                ((Toolbar) currentBinding.toolbar).setTitle(single);
            }
            updateToolbarTitle();
        }
        else if(hasBusiness)
        {
            getPrefs().setString("whatsapp", "wb");
            CreatorItemBinding it = binding;
            if(it != null)
            {
                String string = getString(2132017865);
                ((Toolbar) it.toolbar).setTitle(string);
            }
            updateToolbarTitle();
        }
        else
        {
            // With no status folder at all, the fragment hands over to the fallback path instead
            // of showing empty tabs.
            openFallbackFragment();
        }

        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
        // The native ad loads only when the ad config enables ads. Its slot count comes from the
        // stories prefs and is 0 when those prefs are absent.
        if(ActivitySplash.adConfigSlotUpperB.getEnableAds())
        {
            FragmentActivity activityVar = getActivity();
            CreatorItemBinding binding = this.binding;
            FrameLayout frameLayout = binding != null ? (FrameLayout) binding.container : null;
            AdConfigData adConfigData = ActivitySplash.adConfigSlotUpperB;
            SharedPreferences sharedPreferences = StoriesStore.prefs;
            AdHelper.loadNativeAd(activityVar, frameLayout, null, adConfigData,
                    sharedPreferences != null ? sharedPreferences.getInt("nativeWhatsAppFragmentAdInstaDownload", 0) : 0);
        }

        CreatorItemBinding currentBinding = binding;
        // The default title is set first and replaced below only when the stored choice is "wb".
        if (currentBinding != null) {
            ((Toolbar) currentBinding.toolbar).setTitle(getString(2132017864));
        }
        String pref = getPrefs().prefs.getString("whatsapp","");
        if(Intrinsics.areEqual(pref,"wb"))
        {
            CreatorItemBinding currentBinding2 = binding;
            if (currentBinding2 != null) {
                ((Toolbar) currentBinding2.toolbar).setTitle(getString(2132017865));
            }
        }
        else if(Intrinsics.areEqual(pref,"w"))
        {
            CreatorItemBinding currentBinding2 = binding;
            if(currentBinding2 != null)
            {
                ((Toolbar) currentBinding2.toolbar).setTitle(getString(2132017864));
            }
        }

        CreatorItemBinding tabBinding = binding;
        if (tabBinding != null) {
            TabLayout addTab = (TabLayout) tabBinding.tabs;
            addTab.newTab().setText(getString(2132017463));
            addTab.newTab().setText(getString(2132017846));
            addTab.newTab().setText(getString(2132017323));
            TabLayout.Tab tab = addTab.newTab();
            int tabCount = addTab.getTabCount();
            addTab.addTab(tab, tabCount == 0);
            addTab.addTab(addTab.newTab(), addTab.getTabCount() == 0);
        }

        CreatorItemBinding tabBinding2 = binding;
        if (tabBinding2 != null) {
            TabLayout tabLayout2 = (TabLayout) tabBinding2.tabs;
            // Adds three titled tabs and selects the first one (i == 0).
            Iterator titles = CollectionsKt.listOf(new Integer[]{2132017463, 2132017846, 2132017323}).iterator();
            int i = 0;
            while (titles.hasNext())
            {
                int nextIndex = i + 1;
                int titleRes = ((Number) titles.next()).intValue();
                TabLayout.Tab tab3 = tabLayout2.newTab();
                tab3.setText(getString(titleRes));
                tabLayout2.addTab(tab3, i == 0);
                i = nextIndex;
            }

            CreatorItemBinding pagerBinding = binding;
            if (pagerBinding != null) {
                // setupWithViewPager removes the existing tabs and rebuilds them from the pager
                // adapter, which is why the loop below sets the titles again.
                tabLayout2.setupWithViewPager((SmartViewPager) pagerBinding.pager);
            }

            // Titles are reapplied by position. Positions beyond the rebuilt tab count return null
            // and are skipped.
            Iterator title3 = CollectionsKt.listOf(new Integer[]{2132017463, 2132017846, 2132017323}).iterator();
            int index3 = 0;
            while (title3.hasNext()) {
                int nextIndex = index3 + 1;
                int num3 = ((Number) title3.next()).intValue();
                TabLayout.Tab tab3 = tabLayout2.getTabAt(index3);
                if (tab3 != null) {
                    tab3.setText(getString(num3));
                }
                index3 = nextIndex;
            }
            tabLayout2.addOnTabSelectedListener(new TabSelectionListener(this, 2));
        }

        CreatorItemBinding toolbarBinding = binding;
        if (toolbarBinding != null) {
            // Only the toolbar's second child gets the click listener. If the toolbar has fewer
            // children, no listener is set.
            View toolbarChild = ((Toolbar) toolbarBinding.toolbar).getChildAt(1);
            if (toolbarChild != null)
            {
                toolbarChild.setOnClickListener(new ViewClickListener(this, 22));
            }
        }

        // On API 30 and above nothing is requested here. Below it, a granted permission starts the
        // refresh coroutine at once; otherwise the request result goes to the MultiCallback
        // registered in onCreate.
        if (Build.VERSION.SDK_INT < 30)
        {
            if (hasStoragePermissions())
            {
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new StatusRefreshCoroutine(this, null), 3);
            }
            else
            {
                Collection storagePermissions = CollectionsKt
                        .listOf(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                ActivityResultLauncher<String[]> launcher = permissionLauncher;
                if (launcher != null)
                {
                    launcher.launch((String[]) storagePermissions.toArray(new String[0]));
                }
            }
        }
        // Set last. onResume follows onViewCreated, so updateToolbarTitle works from the first
        // onResume onward.
        viewReady = true;
    }

    /**
     * Does nothing until viewReady is set. Below API 30 it launches a delayed check coroutine only
     * when storage permission is held. On newer versions it compares two stored detection flags
     * with the stored choice and sets the title only when they match. For example, a
     * "whatsappBusiness" flag of true with a choice of "wb" rewrites "wb" and shows the business
     * title, while an empty choice changes nothing.
     */
    public final void updateToolbarTitle() {
        if (viewReady) {
            if (Build.VERSION.SDK_INT < 30) {
                if (hasStoragePermissions()) {
                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new DelayedWhatsappCheckJob(this, null), 3);
                    return;
                }
            } else {
                AppPrefs appPrefs = getPrefs();
                boolean whatsappDetected = false;
                SharedPreferences prefs = appPrefs.prefs;
                boolean whatsappBizDetected = prefs != null ? prefs.getBoolean("whatsappBusiness", false) : false;
                SharedPreferences prefs2 = getPrefs().prefs;
                if (prefs2 != null) {
                    whatsappDetected = prefs2.getBoolean("whatsapp11", false);
                }
                AppPrefs appPrefs2 = getPrefs();
                // Starts as an empty string so the equals checks below work when prefs or the
                // stored value are missing.
                String str = "";
                SharedPreferences prefs3 = appPrefs2.prefs;
                if (prefs3 != null) {
                    String stored = prefs3.getString("whatsapp", "");
                    if (stored != null) {
                        str = stored;
                    }
                }

                if (whatsappBizDetected && str.equals("wb")) {
                    getPrefs().setString("whatsapp", "wb");
                    CreatorItemBinding binding = this.binding;
                    if(binding != null)
                    {
                        String doneTitle = getString(2132017865);
                        ((Toolbar) binding.toolbar).setTitle(doneTitle);
                        return;
                    }
                } else if (whatsappDetected && str.equals("w")) {
                    getPrefs().setString("whatsapp", "w");
                    CreatorItemBinding binding = this.binding;
                    if(binding != null)
                    {
                        String doneTitle = getString(2132017864);
                        ((Toolbar) binding.toolbar).setTitle(doneTitle);
                    }
                }
            }
        }
    }

    public final AppPrefs getPrefs()
    {
        Object value = prefsLazy.getValue();
        // Throws if the lazy initializer produced null, so callers get a non-null AppPrefs.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (AppPrefs) value;
    }

    /**
     * Returns true only if checkSelfPermission returns 0 for both permissions, and returns false
     * at the first permission that does not. requireContext throws if the fragment is not
     * attached.
     */
    public final boolean hasStoragePermissions()
    {
        List storagePermissions = CollectionsKt
                .listOf(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
        if (!storagePermissions.isEmpty())
        {
            for (String permission : (List<String>) storagePermissions)
            {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == 0)
                    continue;
                return false;
            }
        }
        return true;
    }

    public final void openFallbackFragment()
    {
        // The view-model flag is set before the activity check, so it changes even when no
        // fragment transaction follows.
        getMainViewModel().setFlag(true);
        FragmentActivity activity;
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        } else {
            activity = null;
        }
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
            // The removal runs only when the host is MainActivity and its back stack has entries.
            // Otherwise only the flag above changes.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                backStackRecord.setCustomAnimations(free.video.downloader.statussaver.R.anim.slide_in_right, free.video.downloader.statussaver.R.anim.slide_out_right, 0, 0);
                backStackRecord.remove(this);
                // commitAllowingStateLoss does not throw if the activity's state was already
                // saved, but in that case the removal can be lost when the state is restored.
                backStackRecord.commitAllowingStateLoss();
                fragmentManager.popBackStack();
            }
        }
    }
}
