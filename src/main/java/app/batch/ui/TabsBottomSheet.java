/*
 * A bottom sheet fragment that lists the tabs and hosts their actions. Its view is inflated and
 * bound in onCreateView. onViewCreated then starts the repository observer, attaches the adapter,
 * subscribes TabListCallback kind 0 to the view model's result data and sets one TabClickListener
 * per header button. The helper classes call back into getViewModel, setRefreshing, dismiss and
 * the public tabs, adapter and binding fields. While the sheet is resumed, the BrowserFragment
 * tagged "loadWebView" in the activity's fragment manager is paused, and it is resumed when the
 * sheet is dismissed.
 */
package app.batch.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.ui.actions.BrowserFragment;
import app.dispatch2.ActionInvoker;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ViewModelObserver;
import app.navigation.ActionRunnable;
import app.navigation.ViewModelFactoryLambda;
import app.db.query.PreferencesInitializer;
import app.adapter.MultiViewAdapter;
import app.binding.ActivityPreviewBinding;
import app.shared.OwnerRef;
import app.helpers.GestureHelper;
import app.dispatch2.ObserverFunctionWrapper;
import status.StatusRepository;
import app.tasks.TaskExecutor;
import app.core.LazyImpl;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class TabsBottomSheet extends BottomSheetDialogFragment {
    /**
     * A lazily built preferences holder; TabListCallback casts its value to AppPrefs to store
     * num_of_tabs.
     */
    public final LazyImpl lazyDelegate;
    public final MultiViewAdapter adapter;
    /**
     * Held as Object and cast to Lazy in getViewModel. NONE mode means the first getValue is not
     * synchronized.
     */
    public final Object viewModelLazy;
    /**
     * Starts empty and is replaced by each list that TabListCallback kind 0 receives; the menu
     * actions read it by index.
     */
    public ArrayList tabs = new ArrayList();
    /**
     * Null until onCreateView succeeds, so the code here and in TabListCallback checks it before
     * each use.
     */
    public ActivityPreviewBinding binding;

    ////// Shows list of open tabs and manages tab actions
    public TabsBottomSheet() {
        PreferencesInitializer preferencesInitializer = new PreferencesInitializer(this, 6);
        this.lazyDelegate = new LazyImpl(preferencesInitializer);
        OwnerRef ownerRef = new OwnerRef(this, 21);
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(5, this, ownerRef));
        // The adapter gets a fresh ArrayList as its items because TabListCallback clears and
        // refills getItems() in place as an ArrayList.
        MultiViewAdapter multiViewAdapter = new MultiViewAdapter(10);
        multiViewAdapter.setItems(new ArrayList());
        this.adapter = multiViewAdapter;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        WindowManager.LayoutParams layoutParams = null;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // The animation style is set only when both the dialog and its window exist; otherwise
            // nothing changes.
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.windowAnimations = 2132082982;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionRunnable actionRunnable = new ActionRunnable(17, this, false);
        androidx.activity.ComponentActivity activityX = getActivity();
        if (activityX != null) {
            androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher = activityX.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Registered with this fragment as the lifecycle owner, so the back callback is
                // removed when the fragment is destroyed. With no activity, back presses are not
                // intercepted.
                onBackPressedDispatcher.addCallback(this, actionRunnable);
            }
        }
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetDialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(bundle);
        // BatchSaveAction becomes the show listener of the dialog built by
        // BottomSheetDialogFragment, so it runs each time that dialog is shown.
        dialogOnCreateDialog.setOnShowListener(new BatchSaveAction(this));
        return dialogOnCreateDialog;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against the container without attaching, since the fragment framework adds the
        // returned root itself.
        View view = inflater.inflate(2131558557, container, false);
        ConstraintLayout header = null;
        // i is set to each ID before it is checked, and if any call returns null, the fall-through
        // throws with that ID's resource name. All eight IDs must exist, though only some are kept
        // in the binding.
        int i = 2131362099;
        ConstraintLayout dragHandle = (ConstraintLayout) v2.f_2.j(view, 2131362099);
        if (dragHandle != null) {
            i = 2131362100;
            if (((ConstraintLayout) v2.f_2.j(view, 2131362100)) != null) {
                i = 2131362389;
                AppCompatImageView closeButton = (AppCompatImageView) v2.f_2.j(view, 2131362389);
                if (closeButton != null) {
                    i = 2131362400;
                    AppCompatImageView backButton = (AppCompatImageView) v2.f_2.j(view, 2131362400);
                    if (backButton != null) {
                        i = 2131362420;
                        AppCompatImageView refreshButton = (AppCompatImageView) v2.f_2.j(view, 2131362420);
                        if (refreshButton != null) {
                            i = 2131362427;
                            AppCompatImageView menuButton = (AppCompatImageView) v2.f_2.j(view, 2131362427);
                            if (menuButton != null) {
                                i = 2131362970;
                                RecyclerView tabsList = (RecyclerView) v2.f_2.j(view, 2131362970);
                                if (tabsList != null) {
                                    i = 2131363337;
                                    if (((AppCompatTextView) v2.f_2.j(view, 2131363337)) != null) {
                                        header = (ConstraintLayout) view;
                                        // The root is cast to ConstraintLayout and becomes the
                                        // binding's root, so the layout's top element must be one.
                                        this.binding = new ActivityPreviewBinding(header, closeButton, backButton, refreshButton, menuButton, tabsList, 13);
                                        return header;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Resources resources = view.getResources();
        String resourceName = resources.getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Resuming the browser before super.onDismiss undoes the pause made in onResume. With no
        // activity or no BrowserFragment under the tag, only the super call runs.
        if (getActivity() != null) {
            FragmentActivity activityX = getActivity();
            FragmentManager childFragmentManager = activityX != null ? activityX.getSupportFragmentManager() : null;
            Fragment fragmentById = null;
            if (childFragmentManager != null) {
                fragmentById = childFragmentManager.findFragmentByTag("loadWebView");
            }
            BrowserFragment webPage = (BrowserFragment) (fragmentById instanceof BrowserFragment ? fragmentById : null);
            if (webPage != null) {
                webPage.resumeWebView();
            }
        }
        super.onDismiss(dialog);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        if (getActivity() != null) {
            Fragment fragmentById = null;
            FragmentManager fragmentManager = null;
            FragmentActivity activityX = getActivity();
            if (activityX != null) {
                fragmentManager = activityX.getSupportFragmentManager();
            }
            if (fragmentManager != null) {
                fragmentById = fragmentManager.findFragmentByTag("loadWebView");
            }
            // A fragment under the tag that is not a BrowserFragment is treated as absent.
            BrowserFragment browser = (BrowserFragment) (fragmentById instanceof BrowserFragment ? fragmentById : null);
            if (browser != null) {
                browser.pauseWebView();
            }
        }
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        HomeViewModel viewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        viewModel.getClass();
        ViewModelObserver observer = new ViewModelObserver(viewLifecycleOwner, viewModel, 0);
        StatusRepository repository = viewModel.repository;
        repository.getClass();
        // ViewModelObserver is built from the view lifecycle owner and the view model, then given
        // to ActionInvoker and passed to TaskExecutor.execute on the repository before the list is
        // wired up.
        TaskExecutor.execute(repository, new ActionInvoker(13, repository, observer));
        ActivityPreviewBinding activityPreviewBinding = this.binding;
        if (activityPreviewBinding != null) {
            ((RecyclerView) activityPreviewBinding.tabsList).setAdapter(this.adapter);
        }
        androidx.lifecycle.H_2 resultLiveData = getViewModel().resultLiveData;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        TabListCallback listCallback = new TabListCallback(this, 0);

        // TabListCallback kind 0 is wrapped and registered on resultLiveData with the view
        // lifecycle owner. Each list it receives replaces tabs and the adapter items.
        resultLiveData.d(viewLifecycleOwner2, new ObserverFunctionWrapper(4, listCallback));
        // Modes match the buttons: close 0, back 1, refresh 2 and menu 3. TabClickListener sends
        // mode 3 to its default case, which opens the close-tabs confirmation.
        ActivityPreviewBinding activityPreviewBinding2 = this.binding;
        if (activityPreviewBinding2 != null) {
            ((AppCompatImageView) activityPreviewBinding2.closeButton).setOnClickListener(new TabClickListener(this, 0));
        }
        ActivityPreviewBinding activityPreviewBinding3 = this.binding;
        if (activityPreviewBinding3 != null) {
            ((AppCompatImageView) activityPreviewBinding3.backButton).setOnClickListener(new TabClickListener(this, 1));
        }
        ActivityPreviewBinding activityPreviewBinding4 = this.binding;
        if (activityPreviewBinding4 != null) {
            ((AppCompatImageView) activityPreviewBinding4.refreshButton).setOnClickListener(new TabClickListener(this, 2));
        }
        ActivityPreviewBinding activityPreviewBinding5 = this.binding;
        if (activityPreviewBinding5 != null) {
            ((AppCompatImageView) activityPreviewBinding5.menuButton).setOnClickListener(new TabClickListener(this, 3));
        }
        // Row events from the adapter go to a GestureHelper bound to this sheet.
        GestureHelper clickHandler = new GestureHelper(this, 18);
        MultiViewAdapter adapter = this.adapter;
        adapter.getClass();
        adapter.setListener(clickHandler);
    }

    public final HomeViewModel getViewModel() {
        // The first call builds the view model through ViewModelFactoryLambda, and later calls
        // return the same instance.
        return (HomeViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    public final void loadUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        FragmentActivity activityX = getActivity();
        FragmentManager fragmentManagerR = null;
        if (activityX != null) {
            fragmentManagerR = activityX.getSupportFragmentManager();
        }
        Fragment fragmentById = null;
        if (fragmentManagerR != null) {
            fragmentById = fragmentManagerR.findFragmentByTag("loadWebView");
        }
        BrowserFragment webPage = (BrowserFragment) (fragmentById instanceof BrowserFragment ? fragmentById : null);
        // Without a BrowserFragment under "loadWebView", the URL is dropped silently.
        if (webPage != null) {
            webPage.loadUrlWithHeaders(url);
        }
    }

    public final void setRefreshing(boolean refreshing) {
        // Passes the flag to the browser fragment's closeBrowser. A missing activity or fragment
        // does nothing, and any exception is printed rather than thrown, so delayed callers can
        // run after the sheet is gone.
        try {
            FragmentActivity activityX = getActivity();
            Fragment fragmentById = null;
            FragmentManager fragmentManagerR = activityX != null ? activityX.getSupportFragmentManager() : null;
            if (fragmentManagerR != null) {
                fragmentById = fragmentManagerR.findFragmentByTag("loadWebView");
            }
            BrowserFragment webPage = (BrowserFragment) (fragmentById instanceof BrowserFragment ? fragmentById : null);
            if (webPage != null) {
                webPage.closeBrowser(refreshing);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
