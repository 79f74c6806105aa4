/*
 * Shows an intro bottom sheet that opens expanded, with a swipeable pager linked to tab indicators
 * and three buttons that each get a click listener. onCreate registers a back-press callback.
 * onCreateView inflates the binding and stores it in a field. onViewCreated then reads that field
 * repeatedly to attach the pager adapter, page transformer, page-change callback, tab mediator and
 * button listeners. The binding must be set by onCreateView before onViewCreated runs, or the tab
 * setup throws.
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

import app.download.ui.IntroPagerAdapter;
import app.binding.ActivityPreviewBinding;
import app.callbacks.MultiPageChangeListener;
import app.callbacks.MultiTargetCallback;
import app.navigation.ActionRunnable;
import app.ads.StoriesStore;
import com.google.android.material.tabs.TabLayoutMediator;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class OnboardingSheet extends BottomSheetDialogFragment {
    /**
     * Set only in onCreateView. Every later step skips its work while it is null, except the tab
     * mediator setup, which throws instead.
     */
    public ActivityPreviewBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog and getWindow may each return null; in either case the window animation is
        // left unchanged.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attr = window != null ? window.getAttributes() : null;
            if (attr != null) {
                // Replaces the window's enter and exit animation style with a fixed style
                // resource.
                attr.windowAnimations = 2132082989;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionRunnable callback = new ActionRunnable(16, this, false);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Passing this fragment as the lifecycle owner ties the callback to the fragment's
                // lifecycle, so the dispatcher removes it when the fragment is destroyed.
                dispatcher.addCallback(this, callback);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());

        // Open the sheet fully expanded
        dialog.getBehavior().setState(3);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityPreviewBinding bindingIntrin = ActivityPreviewBinding.inflate(inflater, container);
        this.binding = bindingIntrin;
        // The root is cast to RelativeLayout, so a layout with a different root type would throw
        // ClassCastException here.
        RelativeLayout root = (RelativeLayout) bindingIntrin.root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The pager is configured only while the fragment is attached to an activity. The
                // adapter receives the activity twice, plus the constant 2.
                IntroPagerAdapter adapter = new IntroPagerAdapter(activity, activity, 2);
                ActivityPreviewBinding bindingIntrin = this.binding;
                if (bindingIntrin != null) {
                    ((ViewPager2) bindingIntrin.viewPager).setAdapter(adapter);
                }
                ActivityPreviewBinding bindingIntrin2 = this.binding;
                if (bindingIntrin2 != null) {
                    ((ViewPager2) bindingIntrin2.viewPager).setPageTransformer(new StoriesStore());
                }
                ActivityPreviewBinding bindingIntrin3 = this.binding;
                if (bindingIntrin3 != null) {
                    ((ViewPager2) bindingIntrin3.viewPager).registerOnPageChangeCallback(new MultiPageChangeListener(this, 6));
                }
            }
            ActivityPreviewBinding bindingIntrin4 = this.binding;
            // The tabs and pager are fetched even when no activity was present. requireNonNull
            // throws NullPointerException if the binding is null, because the mediator needs both
            // views.
            TabLayout tabLayout = bindingIntrin4 != null ? (TabLayout) bindingIntrin4.tabLayout : null;
            Objects.requireNonNull(tabLayout);

            ActivityPreviewBinding bindingIntrin5 = this.binding;
            ViewPager2 viewPager2 = bindingIntrin5 != null ? (ViewPager2) bindingIntrin5.viewPager : null;
            Objects.requireNonNull(viewPager2);

            MultiTargetCallback strategy = new MultiTargetCallback(28);
            // attach links the tabs to the pager's adapter. If no adapter was set because the
            // activity was null above, TabLayoutMediator throws IllegalStateException.
            new TabLayoutMediator(tabLayout, viewPager2, strategy).attach();

            ActivityPreviewBinding bindingIntrin6 = this.binding;
            // The three buttons share one listener type and differ only in the index 0, 1 or 2
            // passed with this fragment.
            if (bindingIntrin6 != null) {
                ((MaterialButton) bindingIntrin6.firstButton).setOnClickListener(new PageOneNavListener(this, 0));
            }
            ActivityPreviewBinding bindingIntrin7 = this.binding;
            if (bindingIntrin7 != null) {
                ((MaterialButton) bindingIntrin7.secondButton).setOnClickListener(new PageOneNavListener(this, 1));
            }
            ActivityPreviewBinding bindingIntrin8 = this.binding;
            if (bindingIntrin8 != null) {
                ((MaterialButton) bindingIntrin8.thirdButton).setOnClickListener(new PageOneNavListener(this, 2));
            }

    }

}
