package free.video.downloader.statussaver.dpcreater.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import free.video.downloader.statussaver.model.Creater_Model;

import java.util.List;

/** Pages of the DP category tabs: one DPCategoryFragment per category, titled with its name. */
public class DPPagerAdapter extends FragmentStatePagerAdapter {
    public final int pageCount;
    public final List<Creater_Model.Data> categories;

    public DPPagerAdapter(FragmentManager fragmentManager, int pageCount, List<Creater_Model.Data> categories) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
        this.categories = categories;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return DPCategoryFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getCat_name();
    }
}
