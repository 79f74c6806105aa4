package free.video.downloader.statussaver.dpcreater.listener;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import free.video.downloader.statussaver.dpcreater.activity.DPTabsActivity;

/** A chosen category tab shows its page. */
public class DPTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final DPTabsActivity activity;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public DPTabSelectedListener(DPTabsActivity activity, ViewPager viewPager, TabLayout tabLayout) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Only the newly chosen tab matters.
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }
}
