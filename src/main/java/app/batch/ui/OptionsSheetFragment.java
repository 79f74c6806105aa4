/*
 * Shows a bottom-sheet menu whose entries depend on state held in a lazily obtained HomeViewModel.
 * onViewCreated builds nine MenuItems in a fixed order and removes entries by position according
 * to the isPaused, isBatchMode, isRefreshing, isDownloading and isTabsLoaded flags. It then hands
 * the remaining list to a MultiViewAdapter together with a CallbackDispatcher. The header icon and
 * title are set from the same model. onResume pauses a BrowserFragment tagged loadWebView if one
 * is present.
 */
package app.batch.ui;

import android.app.Dialog;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import free.video.downloader.statussaver.model.MenuItems;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.binding.ActivityPreviewBinding;
import app.shared.OwnerRef;
import app.navigation.ViewModelFactoryLambda;
import app.adapter.MultiViewAdapter;
import app.dispatch2.CallbackDispatcher;
import app.dispatch2.HomeViewModel;
import app.ui.dialogs.ViewClickListener;
import app.ui.actions.BrowserFragment;

public final class OptionsSheetFragment extends BottomSheetDialogFragment {
    /**
     * Set only by onCreateView; every use null-checks it.
     */
    public ActivityPreviewBinding binding;
    public final Object settingsLazy;

    public OptionsSheetFragment() {
        OwnerRef obj = new OwnerRef(this, 18);
        // The field holds a kotlin Lazy typed as Object, which getSettings casts back. NONE mode
        // skips synchronization, so the model must only be read from one thread, as these
        // lifecycle callbacks do. The lambda runs on the first getValue, and its result is cached.
        this.settingsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(2, this, obj));
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Any link of the dialog-to-window chain may be null, in which case attributes stays null
        // and the window is left unchanged.
        Dialog dialog = getDialog();
        WindowManager.LayoutParams attributes;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                attributes = window.getAttributes();
            } else {
                attributes = null;
            }
        } else {
            attributes = null;
        }
        if (attributes != null) {
            attributes.windowAnimations = 2132082982;
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                Window windowObj2 = dialog2.getWindow();
                if (windowObj2 != null) {
                    // Writing the modified params back with setAttributes is what makes the window
                    // apply the new animation style.
                    windowObj2.setAttributes(attributes);
                }
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = new BottomSheetDialog(
            requireContext(),
            getTheme()
        );
        // 3 is STATE_EXPANDED, so the sheet opens fully. This dialog also takes the fragment's
        // theme from getTheme().
        dialog.getBehavior().setState(3);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(2131558460, viewGroup, false);
        int missingId = 2131361958;
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131361958);
        if (titleView != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = 2131362540;
            View dividerView = ViewBindings.findChildViewById(view, 2131362540);
            if (dividerView != null) {
                missingId = 2131362894;
                AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362894);
                if (iconView != null) {
                    missingId = 2131362980;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362980);
                    if (recyclerView != null) {
                        missingId = 2131363368;
                        View bottomView = ViewBindings.findChildViewById(view, 2131363368);
                        if (bottomView != null) {
                            binding = new ActivityPreviewBinding(root, titleView, dividerView, iconView, recyclerView,
                                    bottomView, 10);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached when any of the five lookups above returned null; missingId names the view that
        // was being looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // Runs before super.onResume. If the activity's fragment tagged loadWebView is a
        // BrowserFragment, its pauseWebView is called whenever this sheet resumes.
        Fragment fragment = fragmentManager.findFragmentByTag("loadWebView");
        if (fragment instanceof BrowserFragment) {
            ((BrowserFragment) fragment).pauseWebView();
        }
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ActivityPreviewBinding previewBinding = this.binding;
        if (previewBinding != null) {
            ((AppCompatImageView) previewBinding.headerView).setBackgroundResource(2131100492);
        }
        // The nine entries are added in a fixed order, and everything below addresses them by
        // position. Their third values run 10, 10, 11, 6, 9, 4, 20, 8, 7. Inserting or reordering
        // an entry here changes which items the later remove calls hit.
        ArrayList arrayList = new ArrayList();
        String str = getString(2132017714);
        Integer valueOf = Integer.valueOf(2131231189);
        arrayList.add(
            new MenuItems(
                str,
                valueOf,
                Integer.valueOf(10)
            )
        );
        str = getString(2132017735);
        valueOf = Integer.valueOf(2131231126);
        arrayList.add(
            new MenuItems(
                str,
                valueOf,
                Integer.valueOf(10)
            )
        );
        str = getString(2132017527);
        valueOf = Integer.valueOf(2131231183);
        arrayList.add(
            new MenuItems(
                str,
                valueOf,
                Integer.valueOf(11)
            )
        );
        str = getString(2132017783);
        valueOf = Integer.valueOf(2131231056);
        arrayList.add(
            new MenuItems(
                str,
                valueOf,
                Integer.valueOf(6)
            )
        );
        str = getString(2132017522);
        valueOf = Integer.valueOf(2131231168);
        arrayList.add(
            new MenuItems(
                str,
                valueOf,
                Integer.valueOf(9)
            )
        );
        str = getString(2132017288);
        valueOf = Integer.valueOf(2131231148);
        arrayList.add(
            new MenuItems(
                str,
                valueOf,
                Integer.valueOf(4)
            )
        );
        str = getString(2132017857);
        valueOf = Integer.valueOf(2131231144);
        arrayList.add(
            new MenuItems(
                str,
                valueOf,
                Integer.valueOf(20)
            )
        );
        str = getString(2132017748);
        valueOf = Integer.valueOf(2131231164);
        arrayList.add(
            new MenuItems(
                str,
                valueOf,
                Integer.valueOf(8)
            )
        );
        str = getString(2132017299);
        valueOf = Integer.valueOf(2131231150);
        arrayList.add(
            new MenuItems(
                str,
                valueOf,
                Integer.valueOf(7)
            )
        );
        // Drop the entries that don't apply to the current state
        if (getSettings().isPaused) {
            // Exactly one of these three branches runs. Paused drops index 1, leaving 8 items.
            // Batch mode drops 1 and then 6, which are originals 1 and 7. Otherwise 7 and then 0
            // go, keeping originals 1 to 6 and 8.
            arrayList.remove(1);
        } else {
            if (getSettings().isBatchMode) {
                arrayList.remove(1);
                arrayList.remove(6);
            } else {
                // The higher index is removed first so that index 0 still points at the same
                // entry; the reverse order would remove a different item.
                arrayList.remove(7);
                arrayList.remove(0);
            }
        }
        if (!getSettings().isRefreshing) {
            // 5 goes before 4 for the same reason. Example with neither paused nor batch mode: the
            // list holds originals 1 to 6 and 8, so index 5 is original 6 and index 4 is original
            // 5, leaving originals 1, 2, 3, 4 and 8.
            arrayList.remove(5);
            arrayList.remove(4);
        }
        if (getSettings().isDownloading) {
            ActivityPreviewBinding downloadingBinding = this.binding;
            if (downloadingBinding != null) {
                ((AppCompatImageView) downloadingBinding.headerView).setVisibility(View.GONE);
            }
            // The index depends on isRefreshing because two fewer items remain when it is false.
            // Continuing the example, index 4 is original 8, which leaves originals 1 to 4. The
            // header icon is hidden in this state.
            arrayList.remove(getSettings().isRefreshing ? 6 : 4);
        }
        if (arrayList.size() == 9) {
            arrayList.remove(7);
        }
        if (getSettings().isTabsLoaded) {
            ActivityPreviewBinding tabsBinding = this.binding;
            if (tabsBinding != null) {
                ((AppCompatImageView) tabsBinding.headerView).setVisibility(View.GONE);
            }
            // When tabs are loaded, the header icon is hidden and two more entries go: position 5
            // if paused, else position 4, and then position 1.
            if (getSettings().isPaused) {
                arrayList.remove(5);
            } else {
                arrayList.remove(4);
            }
            arrayList.remove(1);
        }
        ActivityPreviewBinding adapterBinding = this.binding;
        // The adapter and the CallbackDispatcher are both given this same filtered list.
        if (adapterBinding != null) {
            ((RecyclerView) adapterBinding.contentView).setAdapter(
                new MultiViewAdapter(
                    arrayList,
                    new CallbackDispatcher(2, arrayList, this),
                    5
                )
            );
        }
        // The title text comes from the model's currentQuery; the header icon gets
        // ViewClickListener mode 12.
        ActivityPreviewBinding titleBinding = this.binding;
        if (titleBinding != null) {
            ((AppCompatTextView) titleBinding.textView).setText(getSettings().currentQuery);
        }
        ActivityPreviewBinding clickBinding = this.binding;
        if (clickBinding != null) {
            ((AppCompatImageView) clickBinding.headerView).setOnClickListener(new ViewClickListener(this, 12));
        }
    }

    /**
     * The first call creates the HomeViewModel through the lazy built in the constructor; later
     * calls return the cached instance. onViewCreated calls this many times, and only the first
     * call pays the creation cost.
     */
    public final HomeViewModel getSettings() {
        return (HomeViewModel) ((Lazy) this.settingsLazy).getValue();
    }
}
