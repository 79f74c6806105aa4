package app.tabs;

import com.google.android.material.tabs.TabLayout;

import app.binding.CreatorItemBinding;
import app.ui.actions.WhatsappStatusFragment;
import free.video.downloader.statussaver.utils.SmartViewPager;

/**
 * Tab listener of a tabbed screen; kind picks the screen. Kind 2 (WhatsappStatusFragment: images,
 * videos, saved): a chosen tab shows its page in the screen's pager.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final Object host;
    public final int kind;

    public TabSelectionListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (kind != 2) {
            return;
        }
        CreatorItemBinding binding = ((WhatsappStatusFragment) host).binding;
        if (binding != null && binding.pager instanceof SmartViewPager) {
            SmartViewPager pager = (SmartViewPager) binding.pager;
            if (pager.getCurrentItem() != tab.getPosition()) {
                pager.setCurrentItem(tab.getPosition());
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The newly selected tab moves the pager; leaving a tab needs nothing more.
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The pager already shows this tab's page.
    }
}
