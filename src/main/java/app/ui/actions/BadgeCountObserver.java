/*
 * Shows or clears a count badge on tab index 1 of the main fragment's bottom bar whenever a new
 * Integer arrives. It acts only when that tab is not the pager's current page and the repository's
 * enabled flag is off. After updating the badge, it passes null to the view model's badgeCount.g.
 * Null values are ignored.
 */
package app.ui.actions;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MainBinding;
import free.video.downloader.statussaver.fragment.MainFragment;
import nl.joery.animatedbottombar.AnimatedBottomBar;

public final class BadgeCountObserver implements Observer {
    public final MainFragment fragment;

    public BadgeCountObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer it = (Integer) obj;
        if (it != null) {
            MainFragment fragment = this.fragment;
            MainBinding mainBinding = fragment.binding;
            // A null binding counts as "not on tab 1", so the badge logic still runs. The binding
            // is read again before each use below.
            if (mainBinding == null || ((ViewPager2) mainBinding.viewPager).getCurrentItem() != 1) {
                if (!fragment.getViewModel().repository.enabled) {
                    // A count above zero becomes the badge text, so 3 shows "3". Zero or a
                    // negative count clears the badge instead.
                    if (it.intValue() > 0) {
                        MainBinding mainBinding2 = fragment.binding;
                        if (mainBinding2 != null) {
                            ((AnimatedBottomBar) mainBinding2.bottomBar).setBadgeAtTabIndex(1, new AnimatedBottomBar.Badge(it.toString(), null, null, null));
                        }
                    } else {
                        MainBinding mainBinding3 = fragment.binding;
                        if (mainBinding3 != null) {
                            ((AnimatedBottomBar) mainBinding3.bottomBar).clearBadgeAtTabIndex(1);
                        }
                    }
                    // This runs after either branch, even when no binding existed to update.
                    fragment.getViewModel().badgeCount.g(null);
                }
            }
        }
    }
}
