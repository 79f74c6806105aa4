/*
 * Shows a three-page walkthrough in an expanded bottom sheet, with tab indicators and skip, next
 * and finish buttons handled by PageThreeNavListener. onCreateView stores the inflated
 * ActivityPreviewBinding in the public binding field, which the listeners read to drive the pager.
 * onViewCreated sets a ScreenPagerAdapter built from the activity's fragment manager and
 * lifecycle, then the transformer, the buttons, the page-change listener and the tab mediator, in
 * that order. onCreate registers a back-press callback tied to this fragment.
 */
package app.batch.ui;

import android.app.Dialog;
import android.content.Context;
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
import app.download.ui.ScreenPagerAdapter;
import app.callbacks.MultiPageChangeListener;
import app.callbacks.MultiTargetCallback;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class PageThreeSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Null until onCreateView runs; PageThreeNavListener reads it to find the pager.
     */
    public ActivityPreviewBinding binding;

    @Override
    public void onActivityCreated(Bundle state) {
        Window window;
        // Starts null, so a missing dialog or window leaves the animation unset instead of
        // failing.
        WindowManager.LayoutParams layoutParams = null;
        super.onActivityCreated(state);
        Dialog dialog = this.getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // windowAnimations takes a style resource ID for the window's enter and exit
            // animations.
            layoutParams.windowAnimations = 2132082989;
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // ActionRunnable code 13 handles back presses and is removed when this fragment's
        // lifecycle is destroyed.
        ActionRunnable backCallback = new ActionRunnable(13, this, false);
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
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog((Context) this.requireContext(), this.getTheme());
        // State 3 is BottomSheetBehavior's expanded state, so the sheet opens fully.
        dialog.getBehavior().setState(3);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ActivityPreviewBinding inflated = ActivityPreviewBinding.inflate(inflater, container);
        // The binding is stored before the root is returned, so the later setup and the listeners
        // can reach the pager.
        this.binding = inflated;
        return (RelativeLayout) inflated.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ActivityPreviewBinding adapterBinding = this.binding;
        if (adapterBinding != null) {
            ViewPager2 viewPager = (ViewPager2) adapterBinding.viewPager;
            // requireActivity and requireContext throw IllegalStateException if the fragment is
            // not attached, unlike getActivity in the sibling sheets.
            FragmentActivity activity = this.requireActivity();
            Context context = this.requireContext();
            ScreenPagerAdapter screenPagerAdapter = new ScreenPagerAdapter(activity.getSupportFragmentManager(), activity.getLifecycle(), 0);
            // The context is assigned after construction but before setAdapter, so it is in place
            // before the pager first asks for pages.
            screenPagerAdapter.data = context;
            viewPager.setAdapter(screenPagerAdapter);
        }
        ActivityPreviewBinding transformerBinding = this.binding;
        if (transformerBinding != null) {
            ((ViewPager2) transformerBinding.viewPager).setPageTransformer(new StoriesStore());
        }
        ActivityPreviewBinding skipBinding = this.binding;
        if (skipBinding != null) {
            ((MaterialButton) skipBinding.skipButton).setOnClickListener(new PageThreeNavListener(this, 0));
        }
        ActivityPreviewBinding nextBinding = this.binding;
        if (nextBinding != null) {
            ((MaterialButton) nextBinding.nextButton).setOnClickListener(new PageThreeNavListener(this, 1));
        }
        ActivityPreviewBinding finishBinding = this.binding;
        if (finishBinding != null) {
            ((MaterialButton) finishBinding.finishButton).setOnClickListener(new PageThreeNavListener(this, 2));
        }
        // MultiPageChangeListener code 3 receives page changes for this sheet.
        ActivityPreviewBinding pageBinding = this.binding;
        if (pageBinding != null) {
            ((ViewPager2) pageBinding.viewPager).registerOnPageChangeCallback(new MultiPageChangeListener(this, 3));
        }
        ActivityPreviewBinding tabBinding = this.binding;
        TabLayout tabLayout = tabBinding != null ? (TabLayout) tabBinding.tabLayout : null;
        // checkNotNull throws a NullPointerException if the binding or its tab layout is missing.
        Intrinsics.checkNotNull(tabLayout);
        ActivityPreviewBinding pagerBinding = this.binding;
        ViewPager2 viewPager2 = pagerBinding != null ? (ViewPager2) pagerBinding.viewPager : null;
        Intrinsics.checkNotNull(viewPager2);
        // attach() needs the adapter set above; MultiTargetCallback(28) configures each tab.
        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager2, new MultiTargetCallback(28)).attach();
    }
}
