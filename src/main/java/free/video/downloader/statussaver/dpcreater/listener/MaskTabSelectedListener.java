package free.video.downloader.statussaver.dpcreater.listener;

import com.google.android.material.tabs.TabLayout;

import free.video.downloader.statussaver.dpcreater.activity.DPMainCreater_Activity;

/** Keeps DPMainCreater_Activity.categoryPosition on the category tab that is chosen. */
public class MaskTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final DPMainCreater_Activity activity;
    public final TabLayout tabLayout;

    public MaskTabSelectedListener(DPMainCreater_Activity activity, TabLayout tabLayout) {
        this.activity = activity;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        DPMainCreater_Activity.categoryPosition = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The newly chosen tab is recorded in onTabSelected.
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        DPMainCreater_Activity.categoryPosition = tab.getPosition();
    }
}
