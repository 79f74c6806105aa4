/*
 * Shows a bottom-sheet dialog with a ViewPager2 of intro pages, a TabLayout indicator and three
 * buttons. onCreateView inflates ActivityPreviewBinding and keeps it in binding. onViewCreated
 * configures the pager, links the tabs to it with TabLayoutMediator and gives each button a
 * PagerDialogClickListener, which reads binding back to move the pager or dismiss. onCreate adds a
 * back-press callback for the fragment's lifetime.
 */
package app.batch.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ActivityPreviewBinding;
import app.download.ui.IntroPagerAdapter;
import app.ads.StoriesStore;
import app.callbacks.MultiPageChangeListener;
import app.callbacks.MultiTargetCallback;
import com.google.android.material.tabs.TabLayoutMediator;
import app.navigation.ActionRunnable;

public final class TabbedDialogFragment extends BottomSheetDialogFragment {

    /**
     * PagerDialogClickListener mode 1 reads this field to find the pager.
     */
    public ActivityPreviewBinding binding;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window windowObj = dialog.getWindow();
            if (windowObj != null) {
                WindowManager.LayoutParams attributes = windowObj.getAttributes();
                if (attributes != null) {
                    // Assigns a window animation style to the dialog window's layout params; each
                    // link of the chain is null-checked first.
                    attributes.windowAnimations = 2132082989;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionRunnable actionRunnable = new ActionRunnable(12, this, false);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // The callback is bound to this fragment as its LifecycleOwner, so the dispatcher
                // drops it when the fragment is destroyed.
                onBackPressedDispatcher.addCallback(this, actionRunnable);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = new BottomSheetDialog(
            requireContext(),
            getTheme()
        );
        // The sheet opens fully expanded (STATE_EXPANDED); outside-touch behaviour is left at the
        // dialog default.
        dialog.getBehavior().setState(3);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is stored before its root is returned, so onViewCreated and the click
        // listeners can reach the views.
        return (RelativeLayout) (binding = ActivityPreviewBinding.inflate(inflater, viewGroup)).root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Pager setup runs only while the fragment is attached to an activity. The same
            // activity is passed as both of the adapter's first two arguments.
            IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(
                activity,
                activity,
                0
            );
            ActivityPreviewBinding adapterBinding = this.binding;
            if (adapterBinding != null) {
                ((ViewPager2) adapterBinding.pagerView).setAdapter(introPagerAdapter);
            }
            ActivityPreviewBinding transformerBinding = this.binding;
            if (transformerBinding != null) {
                ((ViewPager2) transformerBinding.pagerView).setPageTransformer(new StoriesStore());
            }
            ActivityPreviewBinding callbackBinding = this.binding;
            if (callbackBinding != null) {
                ((ViewPager2) callbackBinding.pagerView).registerOnPageChangeCallback(new MultiPageChangeListener(this, 2));
            }
        }
        ActivityPreviewBinding tabsBinding = this.binding;
        ViewPager2 pager = null;
        TabLayout tabs;
        if (tabsBinding != null) {
            tabs = (TabLayout) tabsBinding.headerView;
        } else {
            tabs = null;
        }
        // Both checks throw a NullPointerException if binding is missing. TabLayoutMediator.attach
        // also needs the pager's adapter, set above, or it throws an IllegalStateException.
        Intrinsics.checkNotNull(tabs);
        ActivityPreviewBinding pagerBinding = this.binding;
        if (pagerBinding != null) {
            pager = (ViewPager2) pagerBinding.pagerView;
        }
        Intrinsics.checkNotNull(pager);
        MultiTargetCallback tabConfiguration = new MultiTargetCallback(28);
        // attach creates one tab per adapter page and keeps tab and page selection in sync.
        // MultiTargetCallback is passed as the tab configuration strategy, which is called for
        // each tab.
        new TabLayoutMediator(tabs, pager, tabConfiguration).attach();

        // The contentView and textView buttons both dismiss (modes 0 and 2); nextButton uses mode
        // 1, which advances the pager or dismisses on page 1.
        ActivityPreviewBinding skipBinding = this.binding;
        if (skipBinding != null) {
            ((MaterialButton) skipBinding.contentView).setOnClickListener(new PagerDialogClickListener(this, 0));
        }
        ActivityPreviewBinding nextBinding = this.binding;
        if (nextBinding != null) {
            ((MaterialButton) nextBinding.nextButton).setOnClickListener(new PagerDialogClickListener(this, 1));
        }
        ActivityPreviewBinding closeBinding = this.binding;
        if (closeBinding != null) {
            ((MaterialButton) closeBinding.textView).setOnClickListener(new PagerDialogClickListener(this, 2));
        }
    }
}
