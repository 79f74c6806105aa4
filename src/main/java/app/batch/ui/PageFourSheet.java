/*
 * Shows a five-page walkthrough in an expanded bottom sheet, with tab indicators and skip, next
 * and finish buttons. onCreateView inflates ActivityPreviewBinding into the public binding field.
 * onViewCreated and the InterstitialNavListener instances then read that field to drive or close
 * the pager. onViewCreated wires the adapter, page transformer, page-change listener and tab
 * mediator, then the buttons with action codes 0, 1 and 2. onCreate registers a back-press
 * callback tied to this fragment's lifecycle.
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

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.binding.ActivityPreviewBinding;
import app.download.ui.SetupPagerAdapter;
import app.navigation.ActionRunnable;
import app.ads.StoriesStore;
import app.callbacks.MultiPageChangeListener;
import app.callbacks.MultiTargetCallback;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class PageFourSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Null until onCreateView runs; InterstitialNavListener reads it to find the pager, so every
     * access here null-checks it.
     */
    public ActivityPreviewBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point, so its window attributes can take a style for the
        // window's enter and exit animations.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // windowAnimations takes a style resource ID, and the window uses it for its
                    // animations.
                    attributes.windowAnimations = 2132082989;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ActionRunnable code 15 bound to this sheet handles back presses. Registering it with
        // this fragment as lifecycle owner keeps it active only while the fragment is started and
        // removes it when the fragment is destroyed.
        ActionRunnable backCallback = new ActionRunnable(15, this, false);
        ComponentActivity activity = this.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.addCallback(this, backCallback);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this.requireContext(), this.getTheme());
        // State 3 is BottomSheetBehavior's expanded state, so the sheet opens fully rather than at
        // its peek height.
        dialog.getBehavior().setState(3);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if inflater is null, naming the parameter.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ActivityPreviewBinding inflated = ActivityPreviewBinding.inflate(inflater, container);
        // The binding is stored before the root is returned, so onViewCreated and the button
        // listeners can find the pager.
        this.binding = inflated;
        return (RelativeLayout) inflated.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = this.getActivity();
        // Without an attached FragmentActivity, the pager gets no adapter, transformer, listener
        // or tabs, but the three buttons below are still wired.
        if (activity != null) {
            SetupPagerAdapter setupPagerAdapter = new SetupPagerAdapter(activity, activity, false);
            ActivityPreviewBinding adapterBinding = this.binding;
            if (adapterBinding != null) {
                ((ViewPager2) adapterBinding.viewPager).setAdapter(setupPagerAdapter);
            }
            ActivityPreviewBinding transformerBinding = this.binding;
            if (transformerBinding != null) {
                ((ViewPager2) transformerBinding.viewPager).setPageTransformer(new StoriesStore());
            }
            // MultiPageChangeListener code 5 receives page changes for this sheet.
            ActivityPreviewBinding pageBinding = this.binding;
            if (pageBinding != null) {
                ((ViewPager2) pageBinding.viewPager).registerOnPageChangeCallback(new MultiPageChangeListener(this, 5));
            }
            ActivityPreviewBinding tabBinding = this.binding;
            TabLayout tabLayout = tabBinding != null ? (TabLayout) tabBinding.tabLayout : null;
            // checkNotNull throws a NullPointerException if the binding or a view is missing,
            // because TabLayoutMediator needs both views.
            Intrinsics.checkNotNull(tabLayout);
            ActivityPreviewBinding pagerBinding = this.binding;
            ViewPager2 viewPager2 = pagerBinding != null ? (ViewPager2) pagerBinding.viewPager : null;
            Intrinsics.checkNotNull(viewPager2);
            // attach() needs the pager to already have an adapter, so this must stay after
            // setAdapter above. MultiTargetCallback(28) is the strategy that configures each tab.
            new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager2, new MultiTargetCallback(28)).attach();
        }
        // Skip (0) dismisses. Next (1) advances the pager or dismisses on index 4. Finish (2) runs
        // the ad-then-callback path.
        ActivityPreviewBinding skipBinding = this.binding;
        if (skipBinding != null) {
            ((MaterialButton) skipBinding.skipButton).setOnClickListener(new InterstitialNavListener(this, 0));
        }
        ActivityPreviewBinding nextBinding = this.binding;
        if (nextBinding != null) {
            ((MaterialButton) nextBinding.nextButton).setOnClickListener(new InterstitialNavListener(this, 1));
        }
        ActivityPreviewBinding finishBinding = this.binding;
        if (finishBinding != null) {
            ((MaterialButton) finishBinding.finishButton).setOnClickListener(new InterstitialNavListener(this, 2));
        }
    }
}
