/*
 * Handles tab selection on the downloads screen by moving the host fragment's pager to the chosen
 * tab and resetting its toolbar to match. It posts the host's mode-0 DelayedActionRunnable, then
 * chooses the toolbar state for page 1, for selection mode, for a non-empty deletable list, or
 * otherwise. It writes only to the host's views and calls the host's updateDownloadIcon and
 * resetSelectionUi, so it needs the host's binding to be set.
 */
package app.ui.actions;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import app.binding.SetupPageBinding;
import free.video.downloader.statussaver.utils.SmartViewPager;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;

public final class DownloadsTabChangeListener implements OnTabSelectedListener {

    public final DownloadsFragment fragment;
    /**
     * The same toolbar child the host found in onViewCreated; it may be null, and each use below
     * checks for that.
     */
    public final View filterView;

    public DownloadsTabChangeListener(DownloadsFragment fragment, View filterView) {
        this.fragment = fragment;
        this.filterView = filterView;
    }

    @Override
    public final void onTabSelected(Tab tab) {

        DownloadsFragment host = this.fragment;
        View root = host.getView();

        if (root != null) {
            root.post(new DelayedActionRunnable(host, 0));
        }

        SetupPageBinding binding = host.binding;
        if (binding != null) {
            ((SmartViewPager) binding.optionViewD).setCurrentItem(tab.getPosition());
        }

        SetupPageBinding binding1 = host.binding;
        if (binding1 != null) {
            ((SmartViewPager) binding1.optionViewD).getCurrentItem();
        }

        SetupPageBinding binding2 = host.binding;
        View filterView = this.filterView;
        // On page 1, the selection and delete controls are hidden and the title restored, and
        // optionViewB then follows the active download count.
        if (binding2 != null && ((SmartViewPager) binding2.optionViewD).getCurrentItem() == 1) {
            SetupPageBinding binding9 = host.binding;
            if (binding9 != null) {
                ((AppCompatImageView) binding9.optionViewC).setVisibility(View.GONE);
            }

            SetupPageBinding binding10 = host.binding;
            if (binding10 != null) {
                ((AppCompatImageView) binding10.optionViewA).setVisibility(View.GONE);
            }

            SetupPageBinding binding3 = host.binding;
            if (binding3 != null) {
                binding3.iconView.setVisibility(View.GONE);
            }

            SetupPageBinding binding4 = host.binding;
            if (binding4 != null) {
                ((Toolbar) binding4.optionViewF).setTitle(host.getString(2132017328));
            }

            SetupPageBinding binding5 = host.binding;
            if (binding5 != null) {
                binding5.titleText.setVisibility(View.GONE);
            }

            SetupPageBinding binding6 = host.binding;
            if (binding6 != null) {
                binding6.firstCheckBox.setVisibility(View.GONE);
            }

            if (filterView != null) {
                filterView.setVisibility(View.GONE);
            }

            host.updateDownloadIcon();
            return;
        }

        if (host.selectionMode) {
            SetupPageBinding binding7 = host.binding;
            if (binding7 != null) {
                binding7.titleText.setVisibility(View.VISIBLE);
            }

            SetupPageBinding binding8 = host.binding;
            if (binding8 != null) {
                binding8.firstCheckBox.setVisibility(View.VISIBLE);
            }

            SetupPageBinding binding9 = host.binding;
            if (binding9 != null) {
                ((Toolbar) binding9.optionViewF).setTitle(host.selectedCount + " " + host.getString(2132017780));
            }

            if (filterView != null) {
                filterView.setVisibility(View.VISIBLE);
            }

            SetupPageBinding binding10 = host.binding;
            if (binding10 != null) {
                ((AppCompatImageView) binding10.optionViewA).setVisibility(View.GONE);
            }
        } else if (host.getPrefs().prefs.getInt("completedListSize", 0) > 0 && host.getPrefs().prefs.getBoolean("showDelete", false)) {
            SetupPageBinding binding11 = host.binding;
            if (binding11 != null) {
                binding11.iconView.setVisibility(View.VISIBLE);
            }

            SetupPageBinding binding12 = host.binding;
            if (binding12 != null) {
                ((AppCompatImageView) binding12.optionViewC).setVisibility(View.VISIBLE);
            }

            SetupPageBinding binding17 = host.binding;
            if (binding17 != null) {
                ((AppCompatImageView) binding17.optionViewA).setVisibility(View.VISIBLE);
            }
        } else {
            SetupPageBinding binding18 = host.binding;
            if (binding18 != null) {
                binding18.iconView.setVisibility(View.GONE);
            }

            SetupPageBinding binding19 = host.binding;
            if (binding19 != null) {
                ((AppCompatImageView) binding19.optionViewC).setVisibility(View.GONE);
            }

            SetupPageBinding binding20 = host.binding;
            if (binding20 != null) {
                ((AppCompatImageView) binding20.optionViewA).setVisibility(View.VISIBLE);
            }

            if (filterView != null) {
                filterView.setVisibility(View.GONE);
            }
        }

        SetupPageBinding binding21 = host.binding;
        if (binding21 != null) {
            ((AppCompatImageView) binding21.optionViewB).setVisibility(View.GONE);
        }

        // The pager is on page 0 when this line is reached, so resetSelectionUi skips its page-1
        // branch and optionViewB stays hidden.
        host.resetSelectionUi();
    }

    /** Only a selection changes the toolbar; leaving a tab needs no update. */
    @Override
    public final void onTabUnselected(Tab tab) {
    }

    /** Selecting the current tab again changes nothing. */
    @Override
    public final void onTabReselected(Tab tab) {
    }
}
