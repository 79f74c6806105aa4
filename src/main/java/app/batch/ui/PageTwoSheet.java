/*
 * Shows a two-page walkthrough in an expanded bottom sheet, with tabs and skip, next and finish
 * buttons handled by PageTwoNavListener. onCreateView stores the inflated ActivityPreviewBinding
 * in the public binding field, which the listeners read to move or close the pager. When an
 * activity is attached, onViewCreated sets an IntroPagerAdapter, the page transformer and a
 * page-change listener. It then attaches the tab mediator and wires the three buttons. onCreate
 * registers a back-press callback bound to this fragment's lifecycle.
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
import app.navigation.ActionRunnable;
import app.ads.StoriesStore;
import app.download.ui.IntroPagerAdapter;
import app.callbacks.MultiPageChangeListener;
import app.callbacks.MultiTargetCallback;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class PageTwoSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Null until onCreateView runs; PageTwoNavListener reads it to find the pager.
     */
    public ActivityPreviewBinding binding;

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog and window exist after onActivityCreated, so their attributes can
                // take the animation style.
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // windowAnimations takes a style resource ID for the window's enter and exit
                    // animations.
                    attributes.windowAnimations = 2132082989;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // ActionRunnable code 14 handles back presses and is removed when this fragment is
        // destroyed.
        ActionRunnable backCallback = new ActionRunnable(14, this, false);
        ComponentActivity activity = this.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.addCallback(this, backCallback);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this.requireContext(), this.getTheme());
        // State 3 is BottomSheetBehavior's expanded state, so the sheet opens fully.
        dialog.getBehavior().setState(3);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ActivityPreviewBinding inflated = ActivityPreviewBinding.inflate(inflater, container);
        // The binding is stored before the root is returned, so onViewCreated and the listeners
        // can reach the pager.
        this.binding = inflated;
        return (RelativeLayout) inflated.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = this.getActivity();
        // Adapter, transformer and page listener are set only with an activity attached.
        if (activity != null) {
            IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(activity, activity, 1);
            ActivityPreviewBinding adapterBinding = this.binding;
            if (adapterBinding != null) {
                ((ViewPager2) adapterBinding.viewPager).setAdapter(introPagerAdapter);
            }
            ActivityPreviewBinding transformerBinding = this.binding;
            if (transformerBinding != null) {
                ((ViewPager2) transformerBinding.viewPager).setPageTransformer(new StoriesStore());
            }
            // MultiPageChangeListener code 4 receives page changes for this sheet.
            ActivityPreviewBinding pageBinding = this.binding;
            if (pageBinding != null) {
                ((ViewPager2) pageBinding.viewPager).registerOnPageChangeCallback(new MultiPageChangeListener(this, 4));
            }
        }
        // The tab mediator sits outside the activity check, yet attach() needs the pager to have
        // an adapter, so it must keep running after the adapter block.
        ActivityPreviewBinding tabBinding = this.binding;
        TabLayout tabLayout = tabBinding != null ? (TabLayout) tabBinding.tabLayout : null;
        // checkNotNull throws a NullPointerException if the binding or its tab layout is missing.
        Intrinsics.checkNotNull(tabLayout);
        ActivityPreviewBinding pagerBinding = this.binding;
        ViewPager2 viewPager2 = pagerBinding != null ? (ViewPager2) pagerBinding.viewPager : null;
        Intrinsics.checkNotNull(viewPager2);
        // MultiTargetCallback(28) is the strategy that configures each tab.
        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager2, new MultiTargetCallback(28)).attach();
        // Skip (0) and finish (2) dismiss; next (1) advances the pager or dismisses at index 1.
        ActivityPreviewBinding skipBinding = this.binding;
        if (skipBinding != null) {
            ((MaterialButton) skipBinding.skipButton).setOnClickListener(new PageTwoNavListener(this, 0));
        }
        ActivityPreviewBinding nextBinding = this.binding;
        if (nextBinding != null) {
            ((MaterialButton) nextBinding.nextButton).setOnClickListener(new PageTwoNavListener(this, 1));
        }
        ActivityPreviewBinding finishBinding = this.binding;
        if (finishBinding != null) {
            ((MaterialButton) finishBinding.finishButton).setOnClickListener(new PageTwoNavListener(this, 2));
        }
    }
}
