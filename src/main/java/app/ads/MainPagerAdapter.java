/*
 * Supplies the three pages of a ViewPager2. Mode 0 gives home, downloads and settings fragments;
 * any other mode gives status, image and story preview fragments.
 */
package app.ads;

import app.gallery.ImagePreviewFragment;
import app.gallery.StatusPreviewFragment;
import app.gallery.StoryPreviewFragment;
import app.ui.actions.DownloadsFragment;
import app.ui.actions.HomeFragment;
import app.ui.actions.SettingsFragment;

public final class MainPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * 0 selects the home, downloads and settings set; every other value selects the preview set.
     */
    public final int mode;

    public MainPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle, int mode) {
        super(fragmentManager, lifecycle);
        this.mode = mode;
    }

    // Page count
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return 3;
            default:
                return 3;
        }

    }

    // Page for the given position
    @Override
    public final androidx.fragment.app.Fragment createFragment(int i) {
        switch (this.mode) {
            case 0:
                // Any position other than 0 or 1 gives the settings page, so with three pages
                // position 2 is settings.
                return i == 0 ? new HomeFragment() : i == 1 ? new DownloadsFragment() : new SettingsFragment();
            default:
                if (i == 0) {
                    return new StatusPreviewFragment();
                }
                if (i == 1) {
                    return new ImagePreviewFragment();
                }
                // Positions outside 0 to 2 fall back to the status preview; with a count of 3 the
                // pager asks only for 0, 1 and 2.
                return i != 2 ? new StatusPreviewFragment() : new StoryPreviewFragment();
        }

    }
}
